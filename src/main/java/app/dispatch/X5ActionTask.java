/*
 * Runnable over an X5 that calls the one-argument X5.a, X5.b or X5.c, chosen by opcode.
 */
package app.dispatch;

import com.inmobi.media.X5;

public final class X5ActionTask implements Runnable {

    public final int opcode;

    public final X5 target;

    public X5ActionTask(X5 target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override
    public final void run() {
        int opcode = this.opcode;
        X5 target = this.target;
        // X5 also has a, b and c methods with more parameters, but the single-argument calls here
        // bind only to the one-argument versions.
        switch (opcode) {
            case 0:
                X5.a(target);
                return;
            case 1:
                X5.b(target);
                return;
            default:
                X5.c(target);
                return;
        }
    }
}
