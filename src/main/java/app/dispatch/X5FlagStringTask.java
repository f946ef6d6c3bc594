/*
 * Runnable passing a stored X5, boolean and String to X5.a for opcode 0 or X5.b otherwise, in that
 * argument order.
 */
package app.dispatch;

import com.inmobi.media.X5;

public final class X5FlagStringTask implements Runnable {

    public final int opcode;

    public final String arg;

    public final boolean flag;

    public final X5 target;

    /**
     * The constructor takes target, flag and string, matching the order used in both calls; the
     * opcode comes last.
     */
    public X5FlagStringTask(X5 target, boolean flag, String arg, int opcode) {
        this.opcode = opcode;
        this.target = target;
        this.flag = flag;
        this.arg = arg;
    }

    @Override
    public final void run() {
        int opcode = this.opcode;
        X5 target = this.target;
        String arg = this.arg;
        boolean flag = this.flag;
        switch (opcode) {
            case 0:
                X5.a(target, flag, arg);
                return;
            default:
                X5.b(target, flag, arg);
                return;
        }
    }
}
