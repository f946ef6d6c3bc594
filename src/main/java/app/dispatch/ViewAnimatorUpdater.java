package app.dispatch;

import android.animation.ValueAnimator;
import android.view.View;

import com.inmobi.media.I7;
import com.inmobi.media.Z0;

public final class ViewAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {

    // case 0 -> Z0.a(owner, view, animation);  owner = I7, view = View
    // case 1 -> Z0.b(owner, view, animation);  owner = I7, view = View
    public final int opcode;
    public final I7 owner;
    public final View view;

    public ViewAnimatorUpdater(I7 owner, View view, int opcode) {
        this.opcode = opcode; this.owner = owner; this.view = view;
    }

    /**
     * Runs once per animation frame with the same owner and view. Any opcode other than 0 selects
     * Z0.b.
     */
    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (opcode) {
            case 0  -> Z0.a(owner, view, animation);
            default -> Z0.b(owner, view, animation);
        }
    }

}
