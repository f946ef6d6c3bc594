package com.amazon.whisperlink.service;

/** Stand-in for the Amazon whisperlink SDK (not served): one network route to a device. */
public class Route {
    public String ipv4;
    public int port;

    public Route(String ipv4, int port) {
        this.ipv4 = ipv4;
        this.port = port;
    }

    public boolean isSetIpv4() {
        // An empty address counts as unset here, while thrift-generated isSet methods check only
        // for null.
        return ipv4 != null && !ipv4.isEmpty();
    }
}
