/*
 * Defers a static call on a g6_2 owner: opcode 0 runs g6_2.b, and any other value runs g6_2.a.
 */
package app.dispatch;

import com.inmobi.media.g6_2;

public final class G6OwnerRunnable implements Runnable {

    // case 0 -> g6_2.b(owner);
    // case 1 -> g6_2.a(owner);
    public final int opcode;
    public final g6_2 owner;

    public G6OwnerRunnable(g6_2 owner, int opcode) {
        this.opcode = opcode; this.owner = owner;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0  -> g6_2.b(owner);
            // The default covers opcode 1 and any unlisted value.
            default -> g6_2.a(owner);
        }
    }

}
