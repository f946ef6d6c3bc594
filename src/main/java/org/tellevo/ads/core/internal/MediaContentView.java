/*
 * A MediaView subclass built only from a Context. It adds nothing to MediaView's behaviour.
 */
package org.tellevo.ads.core.internal;

import android.content.Context;

import com.google.android.gms.ads.nativead.MediaView;

/** The main media of a Google native ad (image or video). */
public class MediaContentView extends MediaView {
    public MediaContentView(Context context) {
        super(context);
    }
}
