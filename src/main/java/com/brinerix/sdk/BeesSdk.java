/*
 * Provides one shared Bees SDK handle per app id, built on the underlying AdsSdk with settings
 * that carry the app id, name and version. getInstance(context) reads the app id from the manifest
 * metadata key, and a call with a different id replaces the shared instance. The debugger, logging
 * and mute setters write to the live SDK once it is initialized, and otherwise to the settings
 * object that initialize later passes in.
 */
package com.brinerix.sdk;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brinerix.sdk.listener.OnSdkInitializationListener;

import org.tellevo.ads.core.AdsSdk;
import org.tellevo.ads.core.AdsSdkSettings;
import org.tellevo.ads.core.AdsUtils;

@SuppressWarnings({"unused", "RedundantSuppression"})
public final class BeesSdk {

  @NonNull
  public static final String VERSION = "2.0.5";

  @NonNull
  public static final String NAME = "BrineRixSdk";

  // Guards creation and replacement of the shared instance across threads.
  private static final Object lock = new Object();
  @Nullable
  private static BeesSdk instance;

  @NonNull
  private final AdsSdk adsSdk;
  @NonNull
  private final AdsSdkSettings settings;

  // Throws through the check in the overload below when the manifest has no app id entry.
  public static BeesSdk getInstance(@Nullable Context context) {
    String appId = AdsUtils.getMetaDataInApp(context, "com.bees.ads.sdk.APP_ID");
    return getInstance(context, appId);
  }

  public static BeesSdk getInstance(@Nullable Context context, @Nullable String appId) {
    AdsUtils.checkNotNull(context, "Context cannot be null.");
    AdsUtils.checkNotEmpty(appId, "AppId cannot be null.");

    synchronized (lock) {
      // Reuses the instance only while the app id matches; for example, a call with "A" and then
      // one with "B" builds a new object. Values set on the old object's settings do not carry
      // over.
      if (instance == null || !appId.equals(instance.getAppId())) {
        instance = new BeesSdk(AdsSdk.getInstance(context), createSettings(appId));
      }
      return instance;
    }
  }

  @NonNull
  private static AdsSdkSettings createSettings(String appId) {
    AdsSdkSettings settings = new AdsSdkSettings();
    settings.setAppId(appId);
    settings.setAppKey("com.bees.ads.sdk.APP_ID");
    settings.setApiName("Bees");
    settings.setName(NAME);
    settings.setVersion(VERSION);
    return settings;
  }

  private BeesSdk(@NonNull AdsSdk adsSdk, @NonNull AdsSdkSettings settings) {
    this.adsSdk = adsSdk;
    this.settings = settings;
  }

  @NonNull
  public String getAppId() {
    return settings.getAppId();
  }

  // The callbacks are forwarded through SdkInitListenerAdapter, so a null listener is allowed.
  public void initialize(@Nullable OnSdkInitializationListener listener) {
    adsSdk.initialize(settings, new SdkInitListenerAdapter(this, listener));
  }

  public boolean isInitialized() {
    return adsSdk.isInitialized();
  }

  // Before initialization the value is only stored in settings and takes effect when initialize
  // runs; afterwards it goes to the SDK directly.
  public void setDebuggerEnabled(boolean enabled) {
    if (isInitialized()) {
      adsSdk.setDebuggerEnabled(enabled);
    } else {
      settings.setDebuggerEnabled(enabled);
    }
  }

  public void setLoggingEnabled(boolean enabled) {
    if (isInitialized()) {
      adsSdk.setLoggingEnabled(enabled);
    } else {
      settings.setLoggingEnabled(enabled);
    }
  }

  public void setMuted(boolean muted) {
    if (isInitialized()) {
      adsSdk.setMuted(muted);
    } else {
      settings.setMuted(muted);
    }
  }
}
