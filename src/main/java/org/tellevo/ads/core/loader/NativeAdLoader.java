/*
 * Requests native ads in two stages and hands the result to an AdLoadListener. requestAd first
 * runs the inherited requestAdServer, whose callback gets an AdManagerAdRequest and a JSON
 * response. When that JSON parses to a NATIVE AdContent, its id is saved in AdIdCache, the
 * returned cache id is added to the request's custom targeting, and a custom format id is read
 * from the payload params. An AdLoader is then built with a standard native handler, plus a
 * custom-format handler if a format id was found. Each loaded ad is converted into a
 * BeesNativeAdImpl and passed to onAdLoaded; if conversion fails or the weakly held Context is
 * gone, the listener gets an internal error instead.
 */
package org.tellevo.ads.core.loader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.tellevo.ads.common.bean.AdsChannel;
import org.tellevo.ads.common.bean.AdsFormat;
import org.tellevo.ads.common.error.AdsError;
import org.tellevo.ads.common.log.AdsLog;
import org.tellevo.ads.common.utils.StringUtils;
import org.tellevo.ads.core.internal.AdCacheStore;
import org.tellevo.ads.core.internal.AdContent;
import org.tellevo.ads.core.internal.AdIdCache;
import org.tellevo.ads.core.internal.AdLoadListener;
import org.tellevo.ads.core.internal.AdServerNativeAd;
import org.tellevo.ads.core.internal.LoadedNativeAd;
import org.tellevo.ads.core.internal.MediaContentView;
import org.tellevo.ads.core.manager.nativead.AdManagerNativeAdImpl;
import org.tellevo.ads.core.manager.nativead.AdServerNativeAdImpl;
import org.tellevo.ads.core.manager.nativead.BeesNativeAdImpl;
import org.tellevo.ads.core.manager.nativead.NativeAdImage;

/**
 * Loader to request native ads.
 */
public final class NativeAdLoader extends AbstractAdsLoader {

    /**
     * Used both as the log tag and as the argument given to every BeesNativeAdImpl.Builder created
     * here.
     */
    private static final String TAG = "AdsLoader";

    /**
     * The reference is weak, so the loader does not keep the Context alive; both conversion
     * methods return null once it is cleared, and that null is reported as an internal error.
     */
    private final WeakReference contextRef;

    public NativeAdLoader(@NonNull Context context, @NonNull AdsChannel channel, @NonNull AdsFormat format,
                          @NonNull String adUnitId) {

        super(context, channel, format, adUnitId);
        this.contextRef = new WeakReference(context);
    }

    public void requestAd(@NonNull final AdLoadListener listener) {
        log("start request ad ...");
        // The ad manager request starts only from this callback, so targeting can depend on the
        // ad-server JSON that comes back.
        requestAdServer(0, 0, (adRequest, json) -> requestAdManagerAd(listener, adRequest, json));
    }

    private void requestAdManagerAd(@NonNull final AdLoadListener listener, final AdManagerAdRequest request,
                                    final JSONObject json) {

        log("start request ad manager...");

        final AdContent adContent = AdContent.parse(json);
        final String customFormatId;
        // All three checks must pass before targeting is added; otherwise customFormatId stays
        // null and only standard native ads can be delivered.
        if (adContent != null && adContent.getAdUnitId() != null && adContent.getFormat() == AdsFormat.NATIVE) {

            customFormatId = getCustomFormatId(adContent);
            // The cache id is sent under the key "ba_app_cache_id"; handleCustomFormatAd reads the
            // same key back from the returned custom format ad to find the server ad.
            final String cacheId = AdIdCache.getInstance().saveId(adContent.getId());
            request.getCustomTargeting().putString("ba_app_cache_id", cacheId);
            log("target: " + request.getCustomTargeting());
        } else {

            customFormatId = null;
        }

        // customFormatId may be null here; buildAdLoader then registers only the standard native
        // handler.
        loadAd3(request, customFormatId, listener);
    }

    private void loadAd3(@NonNull final AdManagerAdRequest request, final String customFormatId,
                         @NonNull final AdLoadListener listener) {

        buildAdLoader(customFormatId, listener).loadAd(request);
    }

    /**
     * Returns the payload's "custom_format_id" only when it is present and is a String; a value of
     * any other type, such as a number, gives null.
     */
    private String getCustomFormatId(AdContent adContent) {
        final Map params = adContent.getPayload().getParams();
        if (params.containsKey("custom_format_id")) {
            final Object value = params.get("custom_format_id");
            if (value instanceof String) {
                return (String) value;
            }
        }

        return null;
    }

    // Build the ad loader
    private AdLoader buildAdLoader(String customFormatId, @NonNull final AdLoadListener listener) {

        // Whether video starts muted follows isAdMuted() as it is when the loader is built.
        final VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(isAdMuted()).build();

        final NativeAdOptions options = buildNativeAdOptions(videoOptions);

        final AdLoader.Builder builder = new AdLoader.Builder(getAppContext(), getAdUnitId());

        // A null or blank id skips custom-format registration, so the loader can only return
        // standard native ads.
        if (StringUtils.isNotBlank(customFormatId)) {
            AdsLog.dTag(TAG, "native set custom format id: %s", customFormatId);
            // The null third argument means no custom click listener is registered for custom
            // format ads.
            builder.forCustomFormatAd(customFormatId,
                    ad -> handleCustomFormatAd(listener, ad), null);
        }

        // Every AdListener callback logs the event and forwards it to the same listener that
        // receives the loaded ad.
        return builder.forNativeAd(ad -> handleNativeAd(listener, ad))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdClicked() {
                        AdsLog.iTag(TAG, "Ad(adUnitId=%s, action=onAdClicked, listener=%s)",
                                NativeAdLoader.this.getAdUnitId(), listener);
                        listener.onAdClicked();
                    }

                    @Override
                    public void onAdClosed() {
                        AdsLog.iTag(TAG, "Ad(adUnitId=%s, action=onAdClosed, listener=%s)",
                                NativeAdLoader.this.getAdUnitId(), listener);
                        listener.onAdClosed();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        AdsLog.iTag(TAG, "Ad(adUnitId=%s, action=onAdFailedToLoad, error=%s, listener=%s)",
                                NativeAdLoader.this.getAdUnitId(), adError.getMessage(), listener);
                        // Only the SDK error message is passed on; the LoadAdError code is not
                        // kept.
                        listener.onAdLoadFailed(AdsError.createGoogleAdError(adError.getMessage()));
                    }

                    @Override
                    public void onAdImpression() {
                        AdsLog.iTag(TAG, "Ad(adUnitId=%s, action=onAdImpression, listener=%s)",
                                NativeAdLoader.this.getAdUnitId(), listener);
                        listener.onAdImpression();
                    }

                    @Override
                    public void onAdOpened() {
                        AdsLog.iTag(TAG, "Ad(adUnitId=%s, action=onAdOpened, callback=%s)",
                                NativeAdLoader.this.getAdUnitId(), listener);
                        listener.onAdOpened();
                    }
                })
                .withNativeAdOptions(options)
                .build();
    }

    /**
     * Maps a custom format ad back to the server ad cached under the id it carries. If the ad has
     * no such text, String.valueOf turns the null into the string "null", and that string is used
     * as the lookup key.
     */
    private void handleCustomFormatAd(AdLoadListener listener, final NativeCustomFormatAd ad) {

        AdsLog.iTag(TAG, "Ad(adUnitId=%s, action=onCustomFormatAdLoaded, native=%s)", getAdUnitId(),
                ad.toString());

        BeesNativeAdImpl impl = null;

        try {
            final CharSequence cacheIdValue = ad.getText("ba_app_cache_id");
            AdsLog.iTag(TAG, "Ad(adUnitId=%s, callback=onCustomFormatAdLoaded, cacheId=%s)", getAdUnitId(),
                    cacheIdValue);

            final AdServerNativeAd serverNativeAd = AdCacheStore.getById(String.valueOf(cacheIdValue));
            impl = convertServerNativeAd(serverNativeAd);
        } catch (Throwable e) {
            // Any Throwable from the lookup or the conversion is only logged; impl stays null and
            // the listener receives an internal error.
            AdsLog.eTag(TAG, "handleAdServerAd has error: %s", e.getLocalizedMessage());
        }

        // impl is null when the store has no entry for the id, when the Context has been
        // collected, or after an exception.
        if (impl != null) {
            AdsLog.iTag(TAG, "Ad(adUnitId=%s, action=onCustomFormatAdLoaded, listener=%s)", getAdUnitId(),
                    listener);
            listener.onAdLoaded(new LoadedNativeAd(getAdsChannel(), getAdsFormat(), getAdUnitId(), impl));
        } else {

            final AdsError error = AdsError.createInternalError();
            AdsLog.iTag(TAG, "Ad(adUnitId=%s, action=onAdFailedToLoad, error=%s, listener=%s)", getAdUnitId(),
                    error.getErrorMessage(), listener);
            listener.onAdLoadFailed(error);
        }
    }

    /**
     * Same outcome as handleCustomFormatAd, but it converts the SDK NativeAd directly instead of
     * looking up a cached ad.
     */
    private void handleNativeAd(AdLoadListener listener, final NativeAd ad) {

        AdsLog.iTag(TAG, "Ad(adUnitId=%s, action=onNativeAdLoaded, native=%s)", getAdUnitId(), ad.toString());

        BeesNativeAdImpl impl = null;

        try {
            impl = convertNativeAd(ad);
        } catch (Throwable e) {
            AdsLog.eTag(TAG, "handleAdManagerAd has error: %s", e.getLocalizedMessage());
        }

        if (impl != null) {
            AdsLog.iTag(TAG, "Ad(adUnitId=%s, action=onNativeAdLoaded, listener=%s)", getAdUnitId(), listener);
            listener.onAdLoaded(new LoadedNativeAd(getAdsChannel(), getAdsFormat(), getAdUnitId(), impl));
        } else {

            final AdsError error = AdsError.createInternalError();
            AdsLog.iTag(TAG, "Ad(adUnitId=%s, action=onAdFailedToLoad, error=%s, listener=%s)", getAdUnitId(),
                    error.getErrorMessage(), listener);
            listener.onAdLoadFailed(error);
        }
    }

    /**
     * Requests a single image and only drawables, not bare URLs; AdChoices goes top right and any
     * media aspect ratio is accepted.
     */
    private NativeAdOptions buildNativeAdOptions(VideoOptions videoOptions) {
        final NativeAdOptions.Builder builder = new NativeAdOptions.Builder();

        builder.setRequestMultipleImages(false);
        // With URLs off, the SDK supplies drawables, which the getDrawable calls in
        // convertNativeAd read to build views and ratios.
        builder.setReturnUrlsForImageAssets(false);
        builder.setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT);
        builder.setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_ANY);
        builder.setVideoOptions(videoOptions);

        return builder.build();
    }

    private BeesNativeAdImpl convertNativeAd(NativeAd ad) {
        // The cast is needed because contextRef is a raw WeakReference.
        final Context context = (Context) this.contextRef.get();
        if (context == null) {
            return null;
        }

        AdsLog.iTag(TAG, "Processed ad manager native ad. %s", context);

        NativeAdImage icon = null;
        View mainView = null;
        float aspectRatio = 0;

        // A drawable icon is stored together with its URI; a URI-only icon is stored without a
        // drawable; with neither, icon stays null.
        final NativeAd.Image adIcon = ad.getIcon();
        if (adIcon != null) {
            final Drawable drawable = adIcon.getDrawable();
            if (drawable != null) {
                AdsLog.iTag(TAG, "Processed native icon image(width=%d, height=%d, uri=%s)",
                        drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), adIcon.getUri());

                icon = new NativeAdImage(adIcon.getDrawable(), adIcon.getUri());
            } else if (adIcon.getUri() != null) {
                AdsLog.iTag(TAG, "Processed native icon image(uri=%s)", adIcon.getUri());
                icon = new NativeAdImage(adIcon.getUri());
            }
        } else {
            AdsLog.wTag(TAG, "Skipping native icon, because icon is null.");
        }

        // Get the images.
        List<NativeAd.Image> images = ad.getImages();
        // Media content takes priority over the images list. When it is present, the main view is
        // always a MediaContentView, and the main-image branch below only logs.
        MediaContent mediaContent = ad.getMediaContent();
        if (mediaContent != null) {
            // Log the main image.
            if (mediaContent.hasVideoContent()) {
                AdsLog.iTag(TAG, "Processed native media video content.");
            } else {
                final Drawable drawable = mediaContent.getMainImage();

                if (drawable != null) {
                    AdsLog.iTag(TAG, "Processed native main image(width=%d, height=%d, ratio=%f) from media.",
                            drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                            1f * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight());
                } else {
                    AdsLog.wTag(TAG, "Skipping native media image, because media image is null.");
                }
            }

            // The ratio comes from the SDK's media content rather than from a drawable's size, so
            // it also covers video.
            aspectRatio = mediaContent.getAspectRatio();
            AdsLog.iTag(TAG, "Processed native media aspect ratio: %f", aspectRatio);
            MediaContentView _view = new MediaContentView(context);
            _view.setMediaContent(mediaContent);

            mainView = _view;

        } else if (!images.isEmpty()) {
            // Get the main image.
            final Drawable drawable = images.get(0).getDrawable();
            // Only the first image is used, which matches setRequestMultipleImages(false); without
            // a drawable there is no main view and the ratio stays 0.
            if (drawable != null) {
                // Multiplying by 1f forces float division; for example 600x300 gives 2.0 instead
                // of an integer result.
                aspectRatio = 1f * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
                ImageView _view = new ImageView(context);
                _view.setImageDrawable(drawable);
                mainView = _view;

                AdsLog.iTag(TAG, "Processed native main image(width=%d, height=%d, ratio=%f) from images.",
                        drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), aspectRatio);

            } else {
                AdsLog.wTag(TAG, "Skipping native main, because images main is null.");
            }
        }

        // Any null field from the SDK, such as advertiser or star rating, is passed on unchanged;
        // mainView may also be null here.
        final BeesNativeAdImpl.Builder builder = new BeesNativeAdImpl.Builder(TAG)
                .setHeadline(ad.getHeadline())
                .setAdvertiser(ad.getAdvertiser())
                .setBody(ad.getBody())
                .setCallToAction(ad.getCallToAction())
                .setIcon(icon)
                .setMainView(mainView)
                .setAspectRatio(aspectRatio)
                .setStarRating(ad.getStarRating())
                .setNativeAd(ad);

        // The SDK ad is passed both to the builder and to the wrapper, together with the live
        // Context checked above.
        return new AdManagerNativeAdImpl(context, ad, builder);
    }

    /**
     * Builds the wrapper from a cached server ad; a null ad from the store returns null, so the
     * caller reports an internal error.
     */
    private BeesNativeAdImpl convertServerNativeAd(AdServerNativeAd ad) {
        if (ad == null) {
            return null;
        }

        final Context context = (Context) this.contextRef.get();
        if (context == null) {
            return null;
        }

        AdsLog.iTag(TAG, "Processed ad server native ad.");

        float aspectRatio = 0;
        NativeAdImage icon = null;
        View mainView = null;

        final AdServerNativeAd.AdServerImage adIcon = ad.getIcon();
        if (adIcon != null) {
            final Drawable drawable = adIcon.getDrawable();
            if (drawable != null) {
                AdsLog.iTag(TAG, "Processed native icon image(width=%d, height=%d, uri=%s)",
                        drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), adIcon.getUri());

                icon = new NativeAdImage(adIcon.getDrawable(), adIcon.getUri());
            } else {
                // Unlike convertNativeAd, a URI-only icon is created here without checking that
                // the URI is non-null.
                AdsLog.iTag(TAG, "Processed native icon image(uri=%s)", adIcon.getUri());
                icon = new NativeAdImage(adIcon.getUri());
            }
        }

        // Only an image with a drawable produces a main ImageView and a nonzero ratio; a URI-only
        // image leaves both unset.
        final AdServerNativeAd.AdServerImage adImage = ad.getImage();
        if (adImage != null) {
            final Drawable drawable = adImage.getDrawable();
            if (drawable != null) {
                // For example, a 320x50 drawable gives an aspect ratio of 6.4.
                aspectRatio = 1f * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
                ImageView _view = new ImageView(context);
                _view.setImageDrawable(drawable);
                mainView = _view;

                AdsLog.iTag(TAG, "Processed native main image(width=%d, height=%d, ratio=%f)",
                        drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), aspectRatio);

            }
        }

        final BeesNativeAdImpl.Builder builder = new BeesNativeAdImpl.Builder(TAG)
                .setHeadline(ad.getHeadline())
                .setAdvertiser(ad.getAdvertiser())
                .setBody(ad.getBody())
                .setCallToAction(ad.getCallToAction())
                .setIcon(icon)
                .setAspectRatio(aspectRatio)
                .setStarRating(ad.getStarRating());

        // The main view is set only when an image drawable existed; otherwise the builder keeps
        // whatever it holds by default.
        if (mainView != null) {
            builder.setMainView(mainView);
        }

        // Unlike the ad manager wrapper, this one gets no Context; it only receives the server ad
        // and the builder.
        return new AdServerNativeAdImpl(ad, builder);
    }
}
