// Stand-in for Google Mobile Ads (play-services-ads is not served here): called members only.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.VideoOptions;

/** The Ad Manager banner view: the stand-in's placeholder banner. */
public final class AdManagerAdView extends AdView {
    public AdManagerAdView(Context context) { super(context); }

    /**
     * Ignored here, while the library applies the options.
     */
    public void setVideoOptions(VideoOptions options) {}
}
