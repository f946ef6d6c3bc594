/*
 * Runnable that carries a String, a flag, an f5_2 and an X1. It passes all four, in constructor
 * order, to u2_2.a for opcode 0 or u2_2.b otherwise.
 */
package app.dispatch;

import com.inmobi.media.X1;
import com.inmobi.media.f5_2;
import com.inmobi.media.u2_2;

public final class X1FetchTask implements Runnable {

    public final int opcode;

    public final X1 callback;

    public final boolean flag;

    public final f5_2 target;

    public final String url;

    /**
     * The opcode is the last parameter here. The other four keep the same order in the constructor
     * and in both calls, so reordering them must be done in all three places.
     */
    public X1FetchTask(String url, boolean flag, f5_2 target, X1 callback, int opcode) {
        this.opcode = opcode;
        this.url = url;
        this.flag = flag;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int opcode = this.opcode;
        boolean flag = this.flag;
        String url = this.url;
        X1 callback = this.callback;
        f5_2 target = this.target;
        switch (opcode) {
            case 0:
                u2_2.a(url, flag, target, callback);
                return;
            default:
                u2_2.b(url, flag, target, callback);
                return;
        }
    }
}
