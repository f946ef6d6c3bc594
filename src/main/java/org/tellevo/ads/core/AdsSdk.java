/*
 * Owns the SDK's one-time startup. initialize checks the app id, starts each service ModuleManager
 * provides in dependency order and sets the initialized flag. The settings object is kept so that
 * the later debugger, logging and mute setters write into it. Results always reach the listener on
 * the main thread through notify.
 */
package org.tellevo.ads.core;

import android.content.Context;
import android.text.TextUtils;

import org.tellevo.ads.common.error.AdsError;
import org.tellevo.ads.common.log.AdsLog;
import org.tellevo.ads.common.module.ModuleManager;
import org.tellevo.ads.common.service.ICacheService;
import org.tellevo.ads.common.service.IConfigService;
import org.tellevo.ads.common.service.IDeviceInfoService;
import org.tellevo.ads.common.service.IEventService;
import org.tellevo.ads.common.service.IPrebidService;
import org.tellevo.ads.common.service.IPrivacyService;
import org.tellevo.ads.common.service.IRequestService;
import org.tellevo.ads.common.task.TaskManager;
import org.tellevo.ads.core.listener.OnInitializationListener;

/**
 * The ad SDK's entry: initialize takes the host's settings, starts the services ModuleManager
 * finds and reports the outcome on the main thread.
 */
public final class AdsSdk {
    private static volatile AdsSdk instance;

    private final Context appContext;
    private volatile AdsSdkSettings settings;
    private volatile boolean initialized;

    private AdsSdk(Context context) {
        this.appContext = context.getApplicationContext();
    }

    public static AdsSdk getInstance(Context context) {
        if (instance == null) {
            synchronized (AdsSdk.class) {
                if (instance == null) instance = new AdsSdk(context);
            }
        }
        return instance;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void initialize(AdsSdkSettings settings, final OnInitializationListener listener) {
        // Settings and the log switch are applied before the app id check, so even a failed call
        // leaves these settings in place for the setters below.
        this.settings = settings;
        AdsLog.setLogEnabled(settings.isLoggingEnabled());
        // A null or empty app id fails here before any service is touched, and the initialized
        // flag keeps its previous value.
        if (TextUtils.isEmpty(settings.getAppId())) {
            notify(listener, AdsError.createNoAppIdError(settings.getAppKey(), settings.getName()));
            return;
        }
        ModuleManager modules = ModuleManager.getInstance();
        // Each lookup may return null and is then skipped. Config goes first because the device
        // info service takes it, and privacy precedes device info for the same reason.
        IConfigService config = modules.getService(IConfigService.class);
        if (config != null) config.initialize(settings);
        IRequestService request = modules.getService(IRequestService.class);
        if (request != null) request.initialize(appContext);
        ICacheService cache = modules.getService(ICacheService.class);
        if (cache != null) cache.initialize(appContext);
        IPrivacyService privacy = modules.getService(IPrivacyService.class);
        if (privacy != null) privacy.initialize(appContext);
        IDeviceInfoService device = modules.getService(IDeviceInfoService.class);
        if (device != null) device.initialize(appContext, config, privacy);
        IPrebidService prebid = modules.getService(IPrebidService.class);
        if (prebid != null) prebid.initialize(appContext);
        // Events start last since they take the cache, device, request and config services,
        // getting null for any that were missing.
        IEventService events = modules.getService(IEventService.class);
        if (events != null) {
            events.initialize(cache, device, request, config);
        }
        // Set even when some services were absent, so it only records that this method got past
        // the app id check.
        initialized = true;
        AdsLog.iTag("AdsSdk", "%s %s initialized (app %s)", settings.getName(), settings.getVersion(), settings.getAppId());
        notify(listener, null);
    }

    private static void notify(final OnInitializationListener listener, final AdsError error) {
        if (listener == null) return;
        // runMainThread runs inline on the main thread, so a caller there gets the callback before
        // initialize returns.
        TaskManager.getInstance().runMainThread(new Runnable() {
            @Override
            public void run() {
                if (error == null) listener.onInitializeSuccess();
                else listener.onInitializeFailed(error);
            }
        });
    }

    public void setDebuggerEnabled(boolean enabled) {
        // Before initialize has stored settings, these setters change nothing but the log switch.
        if (settings != null) settings.setDebuggerEnabled(enabled);
    }

    public void setLoggingEnabled(boolean enabled) {
        if (settings != null) settings.setLoggingEnabled(enabled);
        AdsLog.setLogEnabled(enabled);
    }

    public void setMuted(boolean muted) {
        if (settings != null) settings.setMuted(muted);
    }
}
