/*
 * Runnable that passes a stored X5 and two Strings to one of four static X5 methods, picked by
 * opcode.
 */
package app.dispatch;

import com.inmobi.media.X5;

public final class X5TwoStringTask implements Runnable {

    public final int opcode;

    public final String first;

    public final String second;

    public final X5 target;

    public X5TwoStringTask(X5 target, String first, String second, int opcode) {
        this.opcode = opcode;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        int opcode = this.opcode;
        X5 target = this.target;
        // The locals are read second-then-first, but each call passes first before second, so the
        // order given to the constructor is the order the callee sees.
        String second = this.second;
        String first = this.first;
        // 0, 1 and 2 go to a, c and d; b is the default for every other value.
        switch (opcode) {
            case 0:
                X5.a(target, first, second);
                return;
            case 1:
                X5.c(target, first, second);
                return;
            case 2:
                X5.d(target, first, second);
                return;
            default:
                X5.b(target, first, second);
                return;
        }
    }
}
