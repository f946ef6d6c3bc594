package app.dispatch;

import com.inmobi.media.Q0;
import com.inmobi.media.Ya;

public final class Q0YaRunnable implements Runnable {

    // case 0 -> Q0.b(owner, other);  owner = Q0, other = Ya
    // case 1 -> Q0.c(owner, other);  owner = Q0, other = Ya
    public final int opcode;
    public final Q0 owner;
    public final Ya other;

    public Q0YaRunnable(Q0 owner, Ya other, int opcode) {
        this.opcode = opcode; this.owner = owner; this.other = other;
    }

    @Override
    public final void run() {
        // Q0.b runs for 0 and Q0.c for any other opcode. Both pass the same Q0 and Ya pair.
        switch (opcode) {
            case 0  -> Q0.b(owner, other);
            default -> Q0.c(owner, other);
        }
    }

}
