/*
 * Holds a native ad image as an optional Drawable and its Uri. NativeAdsManager sets the icon from
 * the drawable only.
 */
package org.tellevo.ads.core.manager.nativead;

import android.graphics.drawable.Drawable;
import android.net.Uri;

/** A native ad image: its drawable when loaded, and its address. */
public final class NativeAdImage {
    private final Drawable drawable;
    private final Uri uri;

    public NativeAdImage(Drawable drawable, Uri uri) {
        this.drawable = drawable;
        this.uri = uri;
    }

    /**
     * Leaves the drawable null, so showAd sets a null drawable and the icon view shows no image.
     */
    public NativeAdImage(Uri uri) {
        this(null, uri);
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public Uri getUri() {
        return uri;
    }
}
