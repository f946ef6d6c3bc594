/*
 * Defers a static d8_2 call that takes only a weak reference, so the runnable holds no strong link
 * to the referent while it waits to run.
 */
package app.dispatch;

import com.inmobi.media.d8_2;

import java.lang.ref.WeakReference;

public final class WeakRefRunnable implements Runnable {

    // case 0 -> d8_2.b(ref);  ref = WeakReference
    // case 1 -> d8_2.a(ref);  ref = WeakReference
    public final int opcode;
    public final WeakReference ref;

    public WeakRefRunnable(int opcode, WeakReference ref) {
        this.opcode = opcode; this.ref = ref;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0  -> d8_2.b(ref);
            default -> d8_2.a(ref);
        }
    }

}
