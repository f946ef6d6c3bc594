// Stand-in for Google Mobile Ads (play-services-ads is not served here): called members only.
package com.google.android.gms.ads;

public final class AdapterResponseInfo {
    private final String adapterClassName;
    private final String adSourceName;
    private final AdError adError;
    private final long latencyMillis;

    public AdapterResponseInfo(String adapterClassName, String adSourceName, AdError adError, long latencyMillis) {
        this.adapterClassName = adapterClassName; this.adSourceName = adSourceName;
        this.adError = adError; this.latencyMillis = latencyMillis;
    }

    public String getAdapterClassName() { return adapterClassName; }
    public String getAdSourceName() { return adSourceName; }
    public AdError getAdError() { return adError; }
    public long getLatencyMillis() { return latencyMillis; }

    @Override public String toString() {
        return "{adapter=" + adapterClassName + ", source=" + adSourceName + ", error=" + adError + ", latency=" + latencyMillis + "}";
    }
}
