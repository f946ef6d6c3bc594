/*
 * Wraps a Ca instance and an opcode as a Runnable whose run() makes one static Ca call with that
 * instance.
 */
package app.dispatch;

import com.inmobi.media.Ca;

public final class CaActionTask implements Runnable {

    public final int opcode;

    public final Ca target;

    public CaActionTask(Ca target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override
    public final void run() {
        int opcode = this.opcode;
        Ca target = this.target;
        // Only 0 selects Ca.b; every other opcode takes Ca.a.
        switch (opcode) {
            case 0:
                Ca.b(target);
                return;
            default:
                Ca.a(target);
                return;
        }
    }
}
