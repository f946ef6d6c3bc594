/*
 * Binds a C1 instance, an ad metadata object and an opcode into a Runnable. A later run() on any
 * thread or executor then calls one of two static C1 methods with both values.
 */
package app.dispatch;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.C1;

public final class C1AdActionTask implements Runnable {

    public final int opcode;

    public final AdMetaInfo adInfo;

    public final C1 target;

    public C1AdActionTask(C1 target, AdMetaInfo adInfo, int opcode) {
        this.opcode = opcode;
        this.target = target;
        this.adInfo = adInfo;
    }

    @Override
    public final void run() {
        int opcode = this.opcode;
        AdMetaInfo adInfo = this.adInfo;
        C1 target = this.target;
        // Opcode 0 calls C1.b, and any other value, negative ones included, goes to C1.a, so an
        // unknown code is not rejected.
        switch (opcode) {
            case 0:
                C1.b(target, adInfo);
                return;
            default:
                C1.a(target, adInfo);
                return;
        }
    }
}
