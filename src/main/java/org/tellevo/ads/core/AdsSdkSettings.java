/*
 * Plain mutable holder with no synchronization. AdsSdk reads the app id, key, name, version and
 * logging switch from it during initialize, and later writes the debugger, logging and mute
 * switches into the same object.
 */
package org.tellevo.ads.core;

/** What a host SDK (its name, version, app id and switches) starts the ad SDK with. */
public class AdsSdkSettings {
    private String appId;
    private String appKey;
    private String apiName;
    private String name;
    private String version;
    private boolean debuggerEnabled;
    /**
     * Logging is on unless the host turns it off; the other switches start false and the strings
     * start null, and a null app id fails initialization.
     */
    private boolean loggingEnabled = true;
    private boolean muted;

    public String getAppId() { return appId; }

    public void setAppId(String appId) { this.appId = appId; }

    public String getAppKey() { return appKey; }

    public void setAppKey(String appKey) { this.appKey = appKey; }

    public String getApiName() { return apiName; }

    public void setApiName(String apiName) { this.apiName = apiName; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getVersion() { return version; }

    public void setVersion(String version) { this.version = version; }

    public boolean isDebuggerEnabled() { return debuggerEnabled; }

    public void setDebuggerEnabled(boolean debuggerEnabled) { this.debuggerEnabled = debuggerEnabled; }

    public boolean isLoggingEnabled() { return loggingEnabled; }

    public void setLoggingEnabled(boolean loggingEnabled) { this.loggingEnabled = loggingEnabled; }

    public boolean isMuted() { return muted; }

    public void setMuted(boolean muted) { this.muted = muted; }
}
