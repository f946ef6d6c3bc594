/*
 * Serves a native ad's assets from the Builder it was made with. Each getter reads the Builder
 * field when called, so nothing is copied at construction. Subclasses add the network's own ad
 * object and the container view it must be shown in, if any. NativeAdsManager reads the assets to
 * fill the host's layout and uses getAdContainer to decide whether to wrap it.
 */
package org.tellevo.ads.core.manager.nativead;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.nativead.NativeAd;

/** A native ad built from a network's ad; subclasses say which view holds it and what the network's ad is. */
public abstract class BeesNativeAdImpl implements BeesNativeAd {
    /**
     * The builder is kept rather than copied, so a setter called on it after construction changes
     * what the getters return.
     */
    private final Builder builder;

    protected BeesNativeAdImpl(Builder builder) {
        this.builder = builder;
    }

    /** The view the ad must be shown in for its network to count it, or null. */
    public abstract ViewGroup getAdContainer();

    /** The network's own ad. */
    public abstract Object getAd();

    @Override
    public String getTitle() {
        return builder.headline;
    }

    @Override
    public String getBody() {
        return builder.body;
    }

    @Override
    public String getCallToAction() {
        return builder.callToAction;
    }

    @Override
    public String getAdvertiser() {
        return builder.advertiser;
    }

    @Override
    public Double getStarRating() {
        // Null when the builder never set a rating.
        return builder.starRating;
    }

    @Override
    public NativeAdImage getIconImage() {
        return builder.icon;
    }

    @Override
    public View getMediaView() {
        return builder.mainView;
    }

    @Override
    public float getMediaAspectRatio() {
        // 0 when the builder never set an aspect ratio.
        return builder.aspectRatio;
    }

    /**
     * Collects the assets through chained setters; each setter returns this, and any field that is
     * never set stays null, or 0 for the aspect ratio.
     */
    public static final class Builder {
        private final String tag;
        private String headline;
        private String advertiser;
        private String body;
        private String callToAction;
        private NativeAdImage icon;
        /**
         * The media view is moved into the host's media container by showAd, which first removes
         * it from whatever parent holds it.
         */
        private View mainView;
        private float aspectRatio;
        private Double starRating;
        /**
         * Only the setter below writes this field; the getters above never read it.
         */
        private NativeAd nativeAd;

        public Builder(String tag) {
            this.tag = tag;
        }

        public Builder setHeadline(String headline) {
            this.headline = headline;
            return this;
        }

        public Builder setAdvertiser(String advertiser) {
            this.advertiser = advertiser;
            return this;
        }

        public Builder setBody(String body) {
            this.body = body;
            return this;
        }

        public Builder setCallToAction(String callToAction) {
            this.callToAction = callToAction;
            return this;
        }

        public Builder setIcon(NativeAdImage icon) {
            this.icon = icon;
            return this;
        }

        public Builder setMainView(View mainView) {
            this.mainView = mainView;
            return this;
        }

        public Builder setAspectRatio(float aspectRatio) {
            this.aspectRatio = aspectRatio;
            return this;
        }

        public Builder setStarRating(Double starRating) {
            this.starRating = starRating;
            return this;
        }

        public Builder setNativeAd(NativeAd nativeAd) {
            this.nativeAd = nativeAd;
            return this;
        }
    }
}
