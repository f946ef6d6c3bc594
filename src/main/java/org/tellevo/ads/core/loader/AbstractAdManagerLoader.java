/*
 * Requests an ad sized to the whole screen. requestAd reads the screen width and height in dp from
 * the application context, logs them and passes them to the inherited requestAdServer together
 * with a callback. When that callback fires with a built AdManagerAdRequest, performRequest hands
 * the request and the caller's callback to the subclass's requestFromServer; the JSON response is
 * not used here.
 */
package org.tellevo.ads.core.loader;

import android.content.Context;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import java.util.Locale;

import org.json.JSONObject;
import org.tellevo.ads.common.bean.AdsChannel;
import org.tellevo.ads.common.bean.AdsFormat;
import org.tellevo.ads.core.internal.AdLoadCallback;

public abstract class AbstractAdManagerLoader extends AbstractAdsLoader {

  public AbstractAdManagerLoader(Context context, AdsChannel adsChannel, AdsFormat adsFormat, String adUnitId) {
    super(context, adsChannel, adsFormat, adUnitId);
  }

  /**
   * Subclasses send the finished request to the ad server and report the outcome through callback.
   */
  public abstract void requestFromServer(AdManagerAdRequest adManagerAdRequest, AdLoadCallback callback);

  public final void requestAd(final AdLoadCallback callback) {
    int adWidth = getAppContext().getResources().getConfiguration().screenWidthDp;
    int adHeight = getAppContext().getResources().getConfiguration().screenHeightDp;
    log(
      String.format(
        Locale.ENGLISH, "start request ad width=%d height=%d ...", adWidth, adHeight));
    requestAdServer(
      adWidth,
      adHeight,
      (request, response) -> performRequest(callback, request, response));
  }

  private void performRequest(AdLoadCallback callback, AdManagerAdRequest request, JSONObject response) {
    log("start request ad manager...");
    requestFromServer(request, callback);
  }
}
