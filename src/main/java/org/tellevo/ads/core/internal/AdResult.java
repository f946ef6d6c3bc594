/*
 * A LoadedAd that also carries a rendered view; AdLoadListener2 delivers it as a LoadedAd.
 */
package org.tellevo.ads.core.internal;

import android.view.View;

import org.tellevo.ads.common.bean.AdsChannel;
import org.tellevo.ads.common.bean.AdsFormat;

/** A loaded ad that is a view (a banner). */
public class AdResult extends LoadedAd {
    private final View view;

    public AdResult(AdsChannel channel, AdsFormat format, String adUnitId, View view) {
        super(channel, format, adUnitId);
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
