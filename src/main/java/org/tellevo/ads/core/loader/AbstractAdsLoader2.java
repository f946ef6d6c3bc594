/*
 * Holds the shared state of an ad loader and gates header-bidding requests on configuration. The
 * constructor reads the config service once, so shouldRequestAd and adMuted are fixed for the
 * loader's life, and both are false when no config service is registered. requestAdServer either
 * posts a skip failure to the main thread, or records a request event and passes the ad unit, size
 * and targeting to the prebid service, whose listener receives the result.
 */
package org.tellevo.ads.core.loader;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Map;

import org.tellevo.ads.common.bean.AdsChannel;
import org.tellevo.ads.common.bean.AdsEvent;
import org.tellevo.ads.common.bean.AdsFormat;
import org.tellevo.ads.common.log.AdsLog;
import org.tellevo.ads.common.module.ModuleManager;
import org.tellevo.ads.common.service.IConfigService;
import org.tellevo.ads.common.service.IEventService;
import org.tellevo.ads.common.service.IPrebidService;
import org.tellevo.ads.common.service.IRequestService;
import org.tellevo.ads.common.task.TaskManager;

public abstract class AbstractAdsLoader2 {
  private final AdsChannel channel;
  private final AdsFormat format;

  private final Context appContext;
  private final IEventService eventService;
  private final boolean adMuted;

  protected final boolean shouldRequestAd;

  public AbstractAdsLoader2(Context context, AdsChannel adsChannel, AdsFormat adsFormat) {
    appContext = context.getApplicationContext();
    channel = adsChannel;
    format = adsFormat;

    IConfigService configService = ModuleManager.getInstance().getService(IConfigService.class);
    // These flags are set only here, so later config changes do not reach an existing loader.
    shouldRequestAd = null != configService && configService.shouldRequestAdServer();
    adMuted = null != configService && configService.isAdMuted();
    eventService = ModuleManager.getInstance().getService(IEventService.class);
  }

  private static void notifySkipped(IRequestService.RequestListener requestListener) {
    requestListener.onFailed("skipping request ad server");
  }

  @NonNull
  public final AdsChannel getAdsChannel() {
    return channel;
  }

  @NonNull
  public final AdsFormat getAdsFormat() {
    return format;
  }

  public abstract String getAdUnit();

  @NonNull
  public final Context getAppContext() {
    return appContext;
  }

  public final boolean isAdMuted() {
    return adMuted;
  }

  public final void requestAdServer(
    int adWidth,
    int adHeight,
    Map targetingMap,
    IRequestService.RequestListener requestListener) {
    IPrebidService prebidService =
      ModuleManager.getInstance().getService(IPrebidService.class);
    // A missing prebid service and a disabled config both end here, so the listener still gets a
    // single onFailed, posted through the main-thread task runner.
    if (null == prebidService || !shouldRequestAd) {
      log("skipping request ad server");
      runOnMainThread(() -> notifySkipped(requestListener));
      return;
    }

    log("start request ad server...");
    // In-stream loaders skip the RTB request event; every other format records one before bidding
    // starts.
    if (getAdsFormat() != AdsFormat.IN_STREAM) {
      sendEvent(
          AdsEvent.buildAdChannelRequestEvent(
            AdsChannel.RTB, getAdsFormat(), getAdUnit()));
    }

    prebidService.prebid(
      getAdUnit(),
      getAdsFormat(),
      adWidth,
      adHeight,
      targetingMap,
      requestListener);
  }

  public void log(String message) {
    // AdsMediaLoader, the in-stream loader, returns its ad URL from getAdUnit, so that format gets
    // the url label instead of adUnitId.
    if (getAdsFormat() == AdsFormat.IN_STREAM) {
      AdsLog.iTag(
        "AdsLoader",
        "Ad(format=%s, url=%s) %s",
        getAdsFormat(),
        getAdUnit(),
        message);
    } else {
      AdsLog.iTag(
        "AdsLoader",
        "Ad(format=%s, adUnitId=%s) %s",
        getAdsFormat(),
        getAdUnit(),
        message);
    }
  }

  public void runOnMainThread(Runnable runnable) {
    TaskManager.getInstance().runMainThread(runnable);
  }

  public void sendEvent(AdsEvent adsEvent) {
    // Events are dropped silently when no event service was registered at construction time.
    if (null != eventService) {
      eventService.addEvent(adsEvent);
    }
  }
}
