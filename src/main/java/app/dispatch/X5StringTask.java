/*
 * Runnable that calls the two-parameter X5.a or X5.b with a stored X5 and String, chosen by
 * opcode.
 */
package app.dispatch;

import com.inmobi.media.X5;

public final class X5StringTask implements Runnable {

    public final int opcode;

    public final String arg;

    public final X5 target;

    public X5StringTask(X5 target, String arg, int opcode) {
        this.opcode = opcode;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        int opcode = this.opcode;
        String arg = this.arg;
        X5 target = this.target;
        // Opcode 0 selects a and any other value selects b. The String is passed as stored, null
        // included.
        switch (opcode) {
            case 0:
                X5.a(target, arg);
                return;
            default:
                X5.b(target, arg);
                return;
        }
    }
}
