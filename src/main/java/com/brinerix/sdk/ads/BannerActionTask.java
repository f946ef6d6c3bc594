/*
 * Runnable that applies one lifecycle action to a banner, posted to the main thread by the
 * banner's pause, resume and destroy methods.
 */
package com.brinerix.sdk.ads;

import androidx.annotation.NonNull;

public final class BannerActionTask implements Runnable {

  @NonNull
  public final BeesBannerAd ad;
  public final int action;

  /**
   * The switch below matches the literal values 0 and 1 rather than these constants, so the values
   * must stay in step.
   */
  static final int ACTION_DESTROY = 0;
  static final int ACTION_RESUME = 1;
  static final int ACTION_PAUSE = 2;

  public BannerActionTask(@NonNull BeesBannerAd ad, int action) {
    this.action = action;
    this.ad = ad;
  }

  @Override
  public final void run() {
    switch (action) {
      case 0:
        BeesBannerAd.destroyFor(ad);
        break;
      case 1:
        BeesBannerAd.resumeFor(ad);
        break;
      // Any value other than 0 or 1 falls through to pause.
      default:
        BeesBannerAd.pauseFor(ad);
    }
  }
}
