/*
 * Runnable that later calls S5.x, S5.A or S5.z with a stored S5, by opcode.
 */
package app.dispatch;

import com.inmobi.media.S5;

public final class S5ActionTask implements Runnable {

    public final int opcode;

    public final S5 target;

    public S5ActionTask(S5 target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override
    public final void run() {
        int opcode = this.opcode;
        S5 target = this.target;
        // 0 picks x and 1 picks A; every other value, not only 2, picks z.
        switch (opcode) {
            case 0:
                S5.x(target);
                return;
            case 1:
                S5.A(target);
                return;
            default:
                S5.z(target);
                return;
        }
    }
}
