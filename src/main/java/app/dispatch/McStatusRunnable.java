/*
 * Defers a static Mc call that takes both the owner and an ad request status, so the pair reaches
 * the callee together when the runnable executes.
 */
package app.dispatch;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.media.Mc;

public final class McStatusRunnable implements Runnable {

    // case 0 -> Mc.b(owner, status);  owner = Mc
    // case 1 -> Mc.a(owner, status);  owner = Mc
    public final int opcode;
    public final Mc owner;
    public final InMobiAdRequestStatus status;

    public McStatusRunnable(Mc owner, InMobiAdRequestStatus status, int opcode) {
        this.opcode = opcode; this.owner = owner; this.status = status;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0  -> Mc.b(owner, status);
            // Opcode 1 and any other nonzero value run Mc.a.
            default -> Mc.a(owner, status);
        }
    }

}
