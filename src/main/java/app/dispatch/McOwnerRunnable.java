/*
 * Defers one of three static calls on an Mc owner, chosen by the opcode.
 */
package app.dispatch;

import com.inmobi.media.Mc;

public final class McOwnerRunnable implements Runnable {

    // case 0 -> Mc.b(owner);  owner = Mc
    // case 1 -> Mc.a(owner);  owner = Mc
    public final int opcode;
    public final Mc owner;

    public McOwnerRunnable(Mc owner, int opcode) {
        this.opcode = opcode; this.owner = owner;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0  -> Mc.b(owner);
            case 1  -> Mc.a(owner);
            // Any opcode other than 0 or 1, such as 2, runs Mc.c.
            default -> Mc.c(owner);
        }
    }

}
