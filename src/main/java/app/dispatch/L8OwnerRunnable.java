/*
 * Defers a static call on an L8 owner: opcode 0 runs L8.b, and every other value runs L8.a.
 */
package app.dispatch;

import com.inmobi.media.L8;

public final class L8OwnerRunnable implements Runnable {

    // case 0 -> L8.b(owner);  owner = L8
    // case 1 -> L8.a(owner);  owner = L8
    public final int opcode;
    /**
     * Passed as the only argument to whichever L8 method runs.
     */
    public final L8 owner;

    public L8OwnerRunnable(L8 owner, int opcode) {
        this.opcode = opcode; this.owner = owner;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0  -> L8.b(owner);
            default -> L8.a(owner);
        }
    }

}
