/*
 * Gives a Function0 over WebCastWebActivity for its lazily built pieces. Index 0 creates the
 * receiver helper, 1 reads the search URL and any other index creates the adapter, each through a
 * static call that receives the activity.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.webcast;

import kotlin.jvm.functions.Function0;

public final class WebCastWebActivityProvider implements Function0 {
    public final WebCastWebActivity activity;
    public final int index;

    public WebCastWebActivityProvider(WebCastWebActivity webCastWebActivity, int i) {
        this.index = i;
        this.activity = webCastWebActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.index;
        WebCastWebActivity webCastWebActivity = this.activity;
        switch (i) {
            case 0:
                return WebCastWebActivity.createReceiverHelper(webCastWebActivity);
            case 1:
                return WebCastWebActivity.getSearchUrl(webCastWebActivity);
            default:
                return WebCastWebActivity.createAdapter(webCastWebActivity);
        }
    }
}
