/*
 * Runnable that makes one static v8_2 call, z, C or y, with a stored v8_2 when run.
 */
package app.dispatch;

import com.inmobi.media.v8_2;

public final class V8ActionTask implements Runnable {

    public final int opcode;

    public final v8_2 target;

    public V8ActionTask(v8_2 target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override
    public final void run() {
        int opcode = this.opcode;
        v8_2 target = this.target;
        // Only 0 and 1 have their own cases; everything else, including negative values, reaches
        // y.
        switch (opcode) {
            case 0:
                v8_2.z(target);
                return;
            case 1:
                v8_2.C(target);
                return;
            default:
                v8_2.y(target);
                return;
        }
    }
}
