/*
 * Defers a static P1 call carrying an AdMetaInfo: opcode 0 runs P1.z and any other value runs
 * P1.y, both receiving the stored owner and info.
 */
package app.dispatch;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.P1;

public final class P1InfoRunnable implements Runnable {

    // case 0 -> P1.z(owner, info);  owner = P1
    // case 1 -> P1.y(owner, info);  owner = P1
    public final int opcode;
    public final P1 owner;
    public final AdMetaInfo info;

    public P1InfoRunnable(P1 owner, AdMetaInfo info, int opcode) {
        this.opcode = opcode; this.owner = owner; this.info = info;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0  -> P1.z(owner, info);
            default -> P1.y(owner, info);
        }
    }

}
