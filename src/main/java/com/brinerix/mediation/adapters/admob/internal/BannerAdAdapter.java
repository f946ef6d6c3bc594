/*
 * Connects the Google mediation banner flow to a BeesBannerAd view. The constructor reads the ad
 * unit id, creates the banner view and either sets the id or reports an empty id and destroys the
 * view. loadAd initializes the shared BeesSdk; on success it copies the requested size onto the
 * banner, makes this adapter its listener and starts the load. The load result reaches onAdLoaded
 * or onAdLoadFailed, and later display and click events go to the callback that onSuccess
 * returned.
 */
package com.brinerix.mediation.adapters.admob.internal;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.brinerix.sdk.BeesSdk;
import com.brinerix.sdk.ads.BeesBannerAd;
import com.brinerix.sdk.listener.BeesBannerAdListener;
import com.brinerix.sdk.listener.OnSdkInitializationListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;

import org.tellevo.ads.common.error.AdsError;
import org.tellevo.ads.common.log.AdsLog;
import org.tellevo.ads.core.manager.banner.BannerSize;

public class BannerAdAdapter implements MediationBannerAd, BeesBannerAdListener {

    private static final String TAG = "Admob";

    private MediationBannerAdCallback callback;
    private final MediationBannerAdConfiguration configuration;
    private final MediationAdLoadCallback loadCallback;
    private final Context context;
    private final String adUnitId;
    /**
     * Created for every adapter and handed out by getView; it is destroyed when the id is empty or
     * the load fails.
     */
    private final BeesBannerAd bannerAd;

    private BannerAdAdapter(MediationBannerAdConfiguration configuration,
                            MediationAdLoadCallback loadCallback) {
        this.configuration = configuration;
        this.loadCallback = loadCallback;

        context = configuration.getContext();
        Bundle bundle = configuration.getServerParameters();
        // A missing key falls back to "", which the isEmpty check below treats as an error.
        adUnitId = bundle.getString("parameter", "");
        bannerAd = new BeesBannerAd(context);
        if (TextUtils.isEmpty(adUnitId)) {
            AdsLog.eTag(TAG, "Banner Ad load server parameters error!");
            loadCallback.onFailure(AdErrors.adUnitIdEmptyError());
            // The view is destroyed here, yet the adapter object is still built and returned by
            // create.
            bannerAd.destroy();
        } else {
            bannerAd.setAdUnitId(adUnitId);
        }
    }

    @Override
    public View getView() {
        return bannerAd;
    }

    @Override
    public void onAdClicked() {
        AdsLog.dTag(TAG, "BannerAdListener.onAdClicked(adUnitId=%s)", adUnitId);
        if (callback != null) {
            // A single Bees click is reported as three mediation events in order: opened, clicked,
            // then left the application.
            callback.onAdOpened();
            callback.reportAdClicked();
            callback.onAdLeftApplication();
        }
    }

    @Override
    public void onAdDisplayFailed(AdsError adsError) {
        // A display failure is only logged and never reaches the mediation callback.
        AdsLog.dTag(TAG, "BannerAdListener.onAdDisplayFailed(adUnitId=%s, error=%s)", adUnitId, adsError);
    }

    @Override
    public void onAdDisplayed() {
        AdsLog.dTag(TAG, "BannerAdListener.onAdDisplayed(adUnitId=%s)", adUnitId);
        if (callback != null) {
            // For banners, being displayed counts as the impression.
            callback.reportAdImpression();
        }
    }

    @Override
    public void onAdLoadFailed(AdsError adsError) {
        AdsLog.dTag(TAG, "BannerAdListener.onAdLoadFailed(adUnitId=%s, error=%s)", adUnitId, adsError);
        // The banner view is destroyed before the failure is reported to mediation.
        bannerAd.destroy();
        loadCallback.onFailure(AdErrors.loadFailedError(adsError.getErrorMessage()));
    }

    @Override
    public void onAdLoaded() {
        AdsLog.dTag(TAG, "BannerAdListener.onAdLoaded(adUnitId=%s)", adUnitId);
        // The callback that onSuccess returns is stored so that later listener events can be
        // forwarded.
        callback = (MediationBannerAdCallback) loadCallback.onSuccess(BannerAdAdapter.this);
    }

    public static BannerAdAdapter create(MediationBannerAdConfiguration bannerAdConfiguration,
                                         MediationAdLoadCallback adLoadCallback) {
        return new BannerAdAdapter(bannerAdConfiguration, adLoadCallback);
    }

    public void loadAd() {

        // The size is read before initialization and is used later inside the initialization
        // listener.
        AdSize size = configuration.getAdSize();
        AdsLog.dTag(TAG, "BannerAd(adUnitId=%s, width=%d, height=%d, test=%b, extras=%s) Loading...",
                adUnitId,
                size.getWidth(), size.getHeight(),
                configuration.isTestRequest(),
                configuration.getMediationExtras());

        // BeesSdk Instance
        BeesSdk sdk = BeesSdk.getInstance(this.context);
        sdk.setDebuggerEnabled(configuration.isTestRequest());
        sdk.initialize(new OnSdkInitializationListener() {
            @Override
            public void onInitializeFailed(AdsError adError) {
                // An initialization failure becomes a code 100 error, and the banner is never
                // loaded.
                loadCallback.onFailure(AdErrors.sdkError(adError.getErrorMessage()));
            }

            @Override
            public void onInitializeSuccess() {
                // The Google size is copied as is, e.g. a 320x50 request becomes BannerSize(320,
                // 50). It is set, together with the listener, before loadAd.
                bannerAd.setAdSize(new BannerSize(size.getWidth(), size.getHeight()));
                bannerAd.setListener(BannerAdAdapter.this);
                bannerAd.loadAd();
            }
        });
    }
}
