package app.dispatch;

import com.inmobi.media.O0;
import com.inmobi.media.Q0;

import java.lang.ref.WeakReference;

public final class Q0WeakRefRunnable implements Runnable {

    // case 0 -> O0.b(owner, ref);  owner = Q0, ref = WeakReference
    // case 1 -> O0.a(owner, ref);  owner = Q0, ref = WeakReference
    public final int opcode;
    public final Q0 owner;
    public final WeakReference ref;

    public Q0WeakRefRunnable(Q0 owner, WeakReference ref, int opcode) {
        this.opcode = opcode; this.owner = owner; this.ref = ref;
    }

    @Override
    public final void run() {
        // Any opcode other than 0 calls O0.a. The owner is held strongly, while the referent of
        // ref may be cleared before this runs.
        switch (opcode) {
            case 0  -> O0.b(owner, ref);
            default -> O0.a(owner, ref);
        }
    }

}
