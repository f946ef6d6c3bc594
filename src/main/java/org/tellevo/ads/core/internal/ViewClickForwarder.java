package org.tellevo.ads.core.internal;

import android.view.View;

/**
 * Click listener that forwards each clicked view to AdCacheStore.onViewClicked for the store it
 * holds.
 */
public final class ViewClickForwarder implements View.OnClickListener {
    public final int mode;
    public final AdCacheStore target;

    public ViewClickForwarder(AdCacheStore target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        AdCacheStore target = this.target;
        AdCacheStore.onViewClicked(target, view);
    }
}
