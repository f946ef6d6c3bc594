/*
 * Runnable holding a Q5 and an opcode; run() makes a single static Q5 call with that instance.
 */
package app.dispatch;

import com.inmobi.media.Q5;

public final class Q5ActionTask implements Runnable {

    public final int opcode;

    public final Q5 target;

    public Q5ActionTask(Q5 target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override
    public final void run() {
        int opcode = this.opcode;
        Q5 target = this.target;
        // The mapping is 0 to b, 1 to e, 2 to c and anything else to d, so the letter order does
        // not follow the opcodes.
        switch (opcode) {
            case 0:
                Q5.b(target);
                return;
            case 1:
                Q5.e(target);
                return;
            case 2:
                Q5.c(target);
                return;
            default:
                Q5.d(target);
                return;
        }
    }
}
