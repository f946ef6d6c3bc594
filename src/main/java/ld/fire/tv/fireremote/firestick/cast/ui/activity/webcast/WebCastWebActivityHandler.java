/*
 * Adapts WebCastWebActivity observers and callbacks to Function1. The constructor index picks one
 * of ten static handlers, and invoke() casts the argument to the type that handler needs (Device2,
 * ReceiverUtil, Boolean, List, Integer or String) before passing it along with the activity. The
 * handler's return value is returned unchanged.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.webcast;

import java.util.List;

import kotlin.jvm.functions.Function1;

import device.Device2;
import ld.fire.tv.fireremote.firestick.cast.utils.ReceiverUtil;

public final class WebCastWebActivityHandler implements Function1 {
    public final WebCastWebActivity activity;
    public final int index;

    public WebCastWebActivityHandler(WebCastWebActivity webCastWebActivity, int i) {
        this.index = i;
        this.activity = webCastWebActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.index;
        WebCastWebActivity webCastWebActivity = this.activity;
        // Indices 0 and 2 both take a Device2, and indices 4, 5 and 8 all take a List, so the
        // index alone, not the argument type, decides the handler.
        switch (i) {
            case 0:
                return WebCastWebActivity.onDeviceSelected(webCastWebActivity, (Device2) obj);
            case 1:
                return WebCastWebActivity.onReceiverChanged(webCastWebActivity, (ReceiverUtil) obj);
            case 2:
                return WebCastWebActivity.onDeviceCleared(webCastWebActivity, (Device2) obj);
            case 3:
                return WebCastWebActivity.onProStatusChanged(webCastWebActivity, (Boolean) obj);
            case 4:
                return WebCastWebActivity.onPhotoLinksChanged(webCastWebActivity, (List) obj);
            case 5:
                return WebCastWebActivity.onVideoLinksChanged(webCastWebActivity, (List) obj);
            case 6:
                return WebCastWebActivity.onLinkCountChanged(webCastWebActivity, (Integer) obj);
            case 7:
                return WebCastWebActivity.onVipVisibilityChanged(webCastWebActivity, (Boolean) obj);
            case 8:
                return WebCastWebActivity.onLinksRefreshed(webCastWebActivity, (List) obj);
            // Index 9 and any unlisted index treat the argument as the new URL string.
            default:
                return WebCastWebActivity.onUrlChanged(webCastWebActivity, (String) obj);
        }
    }
}
