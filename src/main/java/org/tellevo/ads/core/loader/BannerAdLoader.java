/*
 * Loads a single Ad Manager banner of a caller-given size. loadAd first runs the inherited
 * requestAdServer step, then builds a fresh AdManagerAdView from the resulting request and loads
 * it; the view's listener reports either an AdResult wrapping the view or a Google ad error to the
 * callback. The context passed to the constructor is held weakly, so a load reaching the view step
 * after that context is collected fails with a context error instead of building a view.
 */
package org.tellevo.ads.core.loader;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import java.lang.ref.WeakReference;
import java.util.Locale;

import org.json.JSONObject;
import org.tellevo.ads.common.bean.AdsChannel;
import org.tellevo.ads.common.bean.AdsFormat;
import org.tellevo.ads.common.error.AdsError;
import org.tellevo.ads.core.internal.AdLoadCallback;
import org.tellevo.ads.core.internal.AdResult;

public final class BannerAdLoader extends AbstractAdsLoader {
  /**
   * Weak so the loader does not keep the passed context alive; views are built from this context,
   * not from getAppContext.
   */
  private final WeakReference<Context> contextRef;

  public BannerAdLoader(Context context, AdsChannel adsChannel, AdsFormat adsFormat, String adUnitId) {
    super(context, adsChannel, adsFormat, adUnitId);

    contextRef = new WeakReference<>(context);
  }

  public void loadAd(final int width, final int height, final AdLoadCallback callback) {
    log(
      String.format(
        Locale.ENGLISH, "start request ad width=%d height=%d ...", width, height));
    requestAdServer(
      width,
      height,
      (request, response) -> loadWithRequest(width, height, callback, request, response));
  }

  private void loadWithRequest(
    int width, int height, AdLoadCallback callback, AdManagerAdRequest request, JSONObject response) {
    log("start request ad manager...");
    // Width and height go straight into AdSize, which takes dp, so 320 and 50 give a 320x50 dp
    // banner.
    loadBanner(request, new AdSize(width, height), callback);
  }

  private void loadBanner(
    AdManagerAdRequest request, AdSize adSize, AdLoadCallback callback) {
    final Context context = contextRef.get();
    if (null == context) {
      callback.onAdLoadFailed(AdsError.createContextError());
      return;
    }

    // Each load builds its own view, so its size and listener come from this load and it
    // reports to this load's callback.
    AdManagerAdView adView = createAdView(context, adSize, callback);

    adView.loadAd(request);
  }

  private AdManagerAdView createAdView(Context context, AdSize adSize, AdLoadCallback callback) {
    AdManagerAdView adView = new AdManagerAdView(context);
    adView.setAdSize(adSize);
    adView.setAdUnitId(getAdUnitId());
    // The mute flag is applied through VideoOptions, so it affects only video creatives shown in
    // this banner.
    VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(isAdMuted()).build();
    adView.setVideoOptions(videoOptions);
    adView.setAdListener(
      new AdListener() {
        @Override
        public void onAdLoaded() {
          log("onAdLoaded: " + adView);
          // The result carries the view itself, which the callback receives only after a
          // successful load.
          callback.onAdLoaded(
            new AdResult(getAdsChannel(), getAdsFormat(), getAdUnitId(), adView));
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
          log("onAdFailedToLoad: " + loadAdError.getMessage());
          callback.onAdLoadFailed(AdsError.createGoogleAdError(loadAdError.getMessage()));
        }
      });

    return adView;
  }
}
