/*
 * Keeps content views hidden during the animation of an e0_2 helper: on start their alpha goes to
 * 0 when showing, 1 when hiding.
 */
package com.google.android.material.search;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class d0_2 extends AnimatorListenerAdapter {
    final e0_2 this$0;
    final boolean val$show;

    public d0_2(e0_2 helper, boolean z) {
        this.this$0 = helper;
        this.val$show = z;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // At end the alpha flips to the final value and the root view's clip and corner radius are
        // reset.
        this.this$0.setContentViewsAlpha(this.val$show ? 1.0f : 0.0f);
        this.this$0.rootView.resetClipBoundsAndCornerRadius();
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.this$0.setContentViewsAlpha(this.val$show ? 0.0f : 1.0f);
    }
}
