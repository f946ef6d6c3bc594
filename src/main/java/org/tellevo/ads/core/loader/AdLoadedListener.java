/*
 * Bridges three callback sources, the Google custom-format and native ad listeners and the
 * loader's ad-request listener, to static dispatch methods on NativeAdLoader. Each callback is
 * forwarded with the stored loader and callback, so one instance ties a single load to the
 * listener that should hear its result.
 */
package org.tellevo.ads.core.loader;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;

import org.json.JSONObject;
import org.tellevo.ads.core.internal.AdLoadListener;

public final class AdLoadedListener
  implements NativeCustomFormatAd.OnCustomFormatAdLoadedListener, NativeAd.OnNativeAdLoadedListener, AbstractAdsLoader.AdRequestListener {

  public final NativeAdLoader loader;

  public final AdLoadListener callback;

  public AdLoadedListener(NativeAdLoader loader, AdLoadListener callback) {
    this.loader = loader;
    this.callback = callback;
  }

  @Override
  public final void onCustomFormatAdLoaded(NativeCustomFormatAd customFormatAd) {
    NativeAdLoader.dispatchCustomFormatAd(loader, callback, customFormatAd);
  }

  @Override
  public final void onNativeAdLoaded(NativeAd nativeAd) {
    NativeAdLoader.dispatchNativeAd(loader, callback, nativeAd);
  }

  @Override
  public final void onAdRequest(AdManagerAdRequest request, JSONObject response) {
    NativeAdLoader.dispatchAdManagerRequest(loader, callback, request, response);
  }
}
