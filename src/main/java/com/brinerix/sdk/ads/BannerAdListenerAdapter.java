/*
 * Receives the core ad manager's banner events and forwards each one to the listener currently set
 * on the banner, after logging it with the banner's ad unit id. The listener is read through
 * BeesBannerAd's static accessors at event time, so a listener set after loading still gets later
 * events. It is null again after destroy, and then events are only logged.
 */
package com.brinerix.sdk.ads;

import androidx.annotation.NonNull;

import org.tellevo.ads.common.error.AdsError;
import org.tellevo.ads.common.log.AdsLog;
import org.tellevo.ads.core.listener.AdsAdapterListener;

public final class BannerAdListenerAdapter extends AdsAdapterListener {

  @NonNull
  final BeesBannerAd ad;

  public BannerAdListenerAdapter(@NonNull BeesBannerAd ad) {
    this.ad = ad;
  }

  @Override
  public void onAdLoaded() {
    AdsLog.dTag("BeesBannerAd",
        "Ad(adUnitId=%s, callback=onAdLoaded)",
        BeesBannerAd.getAdUnitIdOf(ad));
    // The listener is fetched twice, once for the null check and once for the call.
    if (BeesBannerAd.getListenerOf(ad) != null) {
      BeesBannerAd.getListenerOf(ad).onAdLoaded();
    }
  }

  @Override
  public void onAdLoadFailed(AdsError error) {
    AdsLog.dTag("BeesBannerAd",
        "Ad(adUnitId=%s, callback=onAdLoadFailed)",
        BeesBannerAd.getAdUnitIdOf(ad));
    if (BeesBannerAd.getListenerOf(ad) != null) {
      BeesBannerAd.getListenerOf(ad).onAdLoadFailed(error);
    }
  }

  @Override
  public void onAdDisplayed() {
    AdsLog.dTag("BeesBannerAd",
        "Ad(adUnitId=%s, callback=onAdDisplayed)",
        BeesBannerAd.getAdUnitIdOf(ad));
    if (BeesBannerAd.getListenerOf(ad) != null) {
      BeesBannerAd.getListenerOf(ad).onAdDisplayed();
    }
  }

  @Override
  public void onAdDisplayFailed(AdsError error) {
    AdsLog.dTag("BeesBannerAd",
        "Ad(adUnitId=%s, callback=onAdDisplayFailed)",
        BeesBannerAd.getAdUnitIdOf(ad));
    if (BeesBannerAd.getListenerOf(ad) != null) {
      BeesBannerAd.getListenerOf(ad).onAdDisplayFailed(error);
    }
  }

  @Override
  public void onAdClicked() {
    AdsLog.dTag("BeesBannerAd",
        "Ad(adUnitId=%s, callback=onAdClicked)",
        BeesBannerAd.getAdUnitIdOf(ad));
    if (BeesBannerAd.getListenerOf(ad) != null) {
      BeesBannerAd.getListenerOf(ad).onAdClicked();
    }
  }
}
