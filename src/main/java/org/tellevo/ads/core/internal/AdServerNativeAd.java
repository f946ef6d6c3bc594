/*
 * Read-only view over a native creative's JSON, built by fromJson and handed out by AdCacheStore.
 * The getters map the creative's title, body, cta, advertiser, rating, icon and image fields to
 * native ad asset names.
 */
package org.tellevo.ads.core.internal;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

/** A native creative the ad server sent itself (its JSON fields), served through an Ad Manager custom format. */
public final class AdServerNativeAd {
    private final JSONObject json;

    private AdServerNativeAd(JSONObject json) {
        this.json = json;
    }

    /** Null for text that is no JSON object. */
    public static AdServerNativeAd fromJson(String text) {
        try {
            return new AdServerNativeAd(new JSONObject(text));
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }

    public String getHeadline() {
        return json.optString("title", null);
    }

    public String getBody() {
        return json.optString("body", null);
    }

    public String getCallToAction() {
        return json.optString("cta", null);
    }

    public String getAdvertiser() {
        return json.optString("advertiser", null);
    }

    public Double getStarRating() {
        // has decides whether the rating is present, so a missing rating is null. A present
        // non-numeric rating gives NaN, and a numeric string such as "4.5" gives 4.5.
        return json.has("rating") ? json.optDouble("rating") : null;
    }

    public AdServerImage getIcon() {
        return AdServerImage.of(json.optString("icon", null));
    }

    public AdServerImage getImage() {
        return AdServerImage.of(json.optString("image", null));
    }

    /** An image of the creative, known by its address until something loads it. */
    public static final class AdServerImage {
        private final Uri uri;

        private AdServerImage(Uri uri) {
            this.uri = uri;
        }

        static AdServerImage of(String url) {
            // Uri.parse does not validate, so any non-null text becomes an image and only a
            // missing field gives null.
            return url == null ? null : new AdServerImage(Uri.parse(url));
        }

        public Drawable getDrawable() {
            return null;
        }

        public Uri getUri() {
            return uri;
        }
    }
}
