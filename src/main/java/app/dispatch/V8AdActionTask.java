/*
 * Defers a call that passes a stored v8_2 and ad metadata to v8_2.B for opcode 0, or to v8_2.x for
 * any other value.
 */
package app.dispatch;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.v8_2;

public final class V8AdActionTask implements Runnable {

    public final int opcode;

    public final AdMetaInfo adInfo;

    public final v8_2 target;

    public V8AdActionTask(v8_2 target, AdMetaInfo adInfo, int opcode) {
        this.opcode = opcode;
        this.target = target;
        this.adInfo = adInfo;
    }

    @Override
    public final void run() {
        int opcode = this.opcode;
        AdMetaInfo adInfo = this.adInfo;
        v8_2 target = this.target;
        // Both branches receive the same two values in the same order; only the method differs.
        switch (opcode) {
            case 0:
                v8_2.B(target, adInfo);
                return;
            default:
                v8_2.x(target, adInfo);
                return;
        }
    }
}
