/*
 * Pre-draw hook that lets a static method chosen by opcode decide whether the pending frame is
 * drawn.
 */
package app.dispatch;

import android.view.ViewTreeObserver;

import com.inmobi.media.w3_2;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final int opcode;

    public final Object target;

    public PreDrawListener(Object target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override
    public final boolean onPreDraw() {
        int opcode = this.opcode;
        Object target = this.target;
        // The returned boolean goes straight back to the view tree: true lets drawing proceed, and
        // false cancels this drawing pass.
        switch (opcode) {
            case 0:
                return w3_2.a((w3_2) target);
            default:
                return com.vungle.ads.internal.z0_2.a((com.vungle.ads.internal.z0_2) target);
        }
    }
}
