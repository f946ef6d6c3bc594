// Stand-in for the User Messaging Platform (UMP, not served here): called members only.
package com.google.android.ump;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public class ConsentDebugSettings {
    public @interface DebugGeography {
        int DEBUG_GEOGRAPHY_DISABLED = 0;
        int DEBUG_GEOGRAPHY_EEA = 1;
        int DEBUG_GEOGRAPHY_NOT_EEA = 2;
        int DEBUG_GEOGRAPHY_REGULATED_US_STATE = 3;
        int DEBUG_GEOGRAPHY_OTHER = 4;
    }

    private final int debugGeography;
    private final List<String> testDeviceHashedIds;

    private ConsentDebugSettings(Builder b) { debugGeography = b.debugGeography; testDeviceHashedIds = b.ids; }

    public int getDebugGeography() { return debugGeography; }
    public List<String> getTestDeviceHashedIds() { return testDeviceHashedIds; }

    public static class Builder {
        private int debugGeography = DebugGeography.DEBUG_GEOGRAPHY_DISABLED;
        private final List<String> ids = new ArrayList<>();

        public Builder(Context context) {}

        public Builder setDebugGeography(int geography) { debugGeography = geography; return this; }
        public Builder addTestDeviceHashedId(String id) { ids.add(id); return this; }
        public ConsentDebugSettings build() { return new ConsentDebugSettings(this); }
    }
}
