/*
 * Gives read-only access to a native ad's assets, which NativeAdsManager copies into the host's
 * views.
 */
package org.tellevo.ads.core.manager.nativead;

import android.view.View;

/** The assets of a loaded native ad. */
public interface BeesNativeAd {
    String getTitle();

    String getBody();

    String getCallToAction();

    String getAdvertiser();

    Double getStarRating();

    NativeAdImage getIconImage();

    View getMediaView();

    float getMediaAspectRatio();
}
