/*
 * Turns an in-stream ad URL into targeting key-values by running a header-bidding request for it.
 * loadAd reads the ad unit from the URL's iu query parameter, sends the remaining parameters as
 * targeting through requestAdServer, and gives the response's targeting to the LoadCallback as a
 * map; each failure path passes null instead. setLoadCallback must come before loadAd, and destroy
 * clears the callback so late results are dropped.
 */
package org.tellevo.ads.core.loader;

import android.content.Context;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;
import org.tellevo.ads.common.bean.AdsChannel;
import org.tellevo.ads.common.bean.AdsFormat;
import org.tellevo.ads.common.log.AdsLog;
import org.tellevo.ads.common.service.IRequestService;
import org.tellevo.ads.common.utils.ConvertUtils;
import org.tellevo.ads.common.utils.StringUtils;
import org.tellevo.ads.core.internal.AdContent;
import org.tellevo.ads.core.internal.AdResponse;

public final class AdsMediaLoader extends AbstractAdsLoader2 {

  public interface LoadCallback {

    @MainThread
    void onComplete(@Nullable Map<String, Object> targetMap);
  }

  private final String mAdUrl;
  /**
   * Not final: destroy sets it to null, and the async callbacks recheck it before use.
   */
  private LoadCallback mCallback;

  public AdsMediaLoader(@NonNull Context context, @NonNull String adUrl) {
    super(context, AdsChannel.GOOGLE, AdsFormat.IN_STREAM);

    mAdUrl = adUrl;
  }

  public void destroy() {
    AdsLog.iTag("AdsLoader", "destroy: %s", mCallback);
    mCallback = null;
  }

  public void loadAd() {
    int adWidth = getAppContext().getResources().getConfiguration().screenWidthDp;
    int adHeight = getAppContext().getResources().getConfiguration().screenHeightDp;
    log(String.format(Locale.ENGLISH,
      "start request ad width=%d height=%d callback=%s ...",
      adWidth,
      adHeight,
      mCallback));
    // Without a callback there is nobody to notify, so the load is not started at all.
    if (null == mCallback) {
      return;
    }

    if (StringUtils.isBlank(mAdUrl)) {
      log("skipping this server load");
      mCallback.onComplete(null);
      return;
    }

    Map<String, Object> queryMap = StringUtils.loadUriQuery(mAdUrl);
    if (!queryMap.containsKey("iu")) {
      mCallback.onComplete(null);
      return;
    }

    // Removing iu keeps the ad unit out of the targeting map; a query holding iu and cust, for
    // example, yields the ad unit from iu and forwards only cust.
    String adUnitId = (String) queryMap.remove("iu");
    if (StringUtils.isBlank(adUnitId)) {
      mCallback.onComplete(null);
      return;
    }

    log("adUnitId=" + adUnitId);
    log(queryMap.toString());
    requestAdServer(
      adWidth,
      adHeight,
      queryMap,
      new IRequestService.RequestListener() {
        @Override
        public void onFailed(@NonNull String message) {
          if (null != mCallback) {
            mCallback.onComplete(null);
          }
        }

        @Override
        public void onSuccess(@NonNull Object result) {
          // The loader may have been destroyed while the request was in flight.
          if (null == mCallback) {
            return;
          }
          JSONObject jsonObject = (JSONObject) result;
          handleResponse(jsonObject);
        }

        public void handleResponse(JSONObject jsonObject) {
          AdResponse adResponse = new AdResponse(jsonObject.toString());
          // Only a non-error response whose content carries a targeting object yields a map; each
          // other branch completes with null so the caller still gets an answer.
          if (adResponse.isError()) {
            mCallback.onComplete(null);
          } else {
            AdContent adContent = adResponse.getContent();
            if (null != adContent) {
              if (null != adContent.getTargeting()) {
                Map<String, Object> targetMap =
                  ConvertUtils.jsonObjectToMap(adContent.getTargeting());
                log("targetingMap: " + targetMap);
                mCallback.onComplete(targetMap);
              } else {
                mCallback.onComplete(null);
              }
            } else {
              mCallback.onComplete(null);
            }
          }
        }
      });
  }

  public void setLoadCallback(@NonNull LoadCallback callback) {
    mCallback = callback;
  }

  @Override
  public String getAdUnit() {
    return mAdUrl;
  }
}
