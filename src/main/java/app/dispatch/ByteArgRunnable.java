/*
 * Defers a static call taking a target and a byte, choosing the callee by the opcode fixed at
 * construction.
 */
package app.dispatch;

import com.inmobi.media.A0;
import com.inmobi.media.yc;

public final class ByteArgRunnable implements Runnable {

    // case 0 -> yc.a(target, flag);  target = yc instance
    // case 1 -> z0_2.a(target, flag); target = A0 instance
    public final int opcode;
    public final Object target;
    public final byte flag;

    public ByteArgRunnable(Object target, byte flag, int opcode) {
        this.opcode = opcode; this.target = target; this.flag = flag;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0 -> yc.a((yc) target, flag);
            // Any opcode but 0 lands here, and a wrongly typed target fails only when run.
            default -> com.inmobi.media.z0_2.a((A0) target, flag);
        }
    }

}
