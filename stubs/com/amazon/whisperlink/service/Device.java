package com.amazon.whisperlink.service;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Amazon whisperlink SDK (not served): a device and its routes by channel. */
public class Device {
    private final String friendlyName;
    private final String uuid;
    private final Map<String, Route> routes = new HashMap<>();

    public Device(String friendlyName, String uuid) {
        this.friendlyName = friendlyName;
        this.uuid = uuid;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public String getUuid() {
        return uuid;
    }

    public Map<String, Route> getRoutes() {
        return routes;
    }
}
