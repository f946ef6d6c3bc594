/*
 * Runnable that defers a call into s_2 with a stored f5_2 and Ka. It chooses s_2.b for opcode 0
 * and s_2.d for any other value.
 */
package app.dispatch;

import com.inmobi.media.Ka;
import com.inmobi.media.f5_2;

public final class SAdActionTask implements Runnable {

    public final int opcode;

    public final Ka arg;

    public final f5_2 target;

    public SAdActionTask(f5_2 target, Ka arg, int opcode) {
        this.opcode = opcode;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        int opcode = this.opcode;
        Ka arg = this.arg;
        f5_2 target = this.target;
        // The target class f5_2 owns neither method; both live on s_2.
        switch (opcode) {
            case 0:
                com.inmobi.media.s_2.b(target, arg);
                return;
            default:
                com.inmobi.media.s_2.d(target, arg);
                return;
        }
    }
}
