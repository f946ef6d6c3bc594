// Stand-in for the User Messaging Platform (UMP, not served here): called members only.
package com.google.android.ump;

public class ConsentRequestParameters {
    private final ConsentDebugSettings debugSettings;

    private ConsentRequestParameters(Builder b) { debugSettings = b.debugSettings; }

    public ConsentDebugSettings getConsentDebugSettings() { return debugSettings; }

    public static final class Builder {
        private ConsentDebugSettings debugSettings;

        public Builder setConsentDebugSettings(ConsentDebugSettings settings) { debugSettings = settings; return this; }
        public ConsentRequestParameters build() { return new ConsentRequestParameters(this); }
    }
}
