/*
 * Runnable pairing an S5 with ad metadata, so that run() passes both to S5.y for opcode 0 or S5.B
 * otherwise.
 */
package app.dispatch;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.S5;

public final class S5AdActionTask implements Runnable {

    public final int opcode;

    public final AdMetaInfo adInfo;

    public final S5 target;

    public S5AdActionTask(S5 target, AdMetaInfo adInfo, int opcode) {
        this.opcode = opcode;
        this.target = target;
        this.adInfo = adInfo;
    }

    @Override
    public final void run() {
        int opcode = this.opcode;
        AdMetaInfo adInfo = this.adInfo;
        S5 target = this.target;
        // The metadata reference is handed over exactly as stored, with no check made here.
        switch (opcode) {
            case 0:
                S5.y(target, adInfo);
                return;
            default:
                S5.B(target, adInfo);
                return;
        }
    }
}
