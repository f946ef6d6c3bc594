package app.dispatch;

import com.inmobi.media.Ya;

public final class YaOwnerRunnable implements Runnable {

    // case 0 -> Ya.c(owner);  owner = Ya
    // case 1 -> Ya.a(owner);  owner = Ya
    // case 2 -> Ya.b(owner);  owner = Ya
    public final int opcode;
    public final Ya owner;

    public YaOwnerRunnable(Ya owner, int opcode) {
        this.opcode = opcode; this.owner = owner;
    }

    @Override
    public final void run() {
        // Opcode 2 and any unlisted value both run Ya.b. Nothing rejects an out-of-range opcode.
        switch (opcode) {
            case 0  -> Ya.c(owner);
            case 1  -> Ya.a(owner);
            default -> Ya.b(owner);
        }
    }

}
