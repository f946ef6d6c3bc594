package app.dispatch;

import com.inmobi.media.Kc;
import com.inmobi.media.d7_2;
import com.inmobi.media.f5_2;
import com.inmobi.media.f7_2;
import com.inmobi.media.g4_2;
import com.inmobi.media.u2_2;
import com.ironsource.gl;
import com.unity3d.mediation.LevelPlayAdInfo;

public final class TripleArgRunnable implements Runnable {

    // case 0 -> d7_2.a(first, second, flag);  first = d7_2, second = f7_2, flag = boolean
    // case 1 -> g4_2.a(first, second, flag);  first = g4_2, second = Kc, flag = boolean
    // case 2 -> u2_2.c(first, flag, second);  first = String, second = f5_2, flag = boolean
    // case 3 -> gl.g(flag, first, second);   first = LevelPlayAdInfo, second = gl, flag = boolean
    // case 4 -> r_2.b(first, flag, second);   first = r_2, second = String, flag = boolean
    public final int opcode;
    public final Object first;
    public final Object second;
    public final boolean flag;

    /**
     * The f7_2 parameter type narrows only what callers pass here. The opcode alone still decides
     * which branch and casts run.
     */
    public TripleArgRunnable(Object first, f7_2 second, boolean flag, int opcode) {
        this.opcode = opcode; this.first = first; this.second = second; this.flag = flag;
    }

    /**
     * Sets the same fields as the other constructor, only in a different parameter order, so the
     * opcode alone chooses the call.
     */
    public TripleArgRunnable(Object first, boolean flag, Object second, int opcode) {
        this.opcode = opcode; this.first = first; this.flag = flag; this.second = second;
    }

    // For case 3: reference gl.g.
    public TripleArgRunnable(boolean flag, LevelPlayAdInfo first, gl second) {
        // Fixes the opcode at 3, so the casts to LevelPlayAdInfo and gl in run always match this
        // constructor's parameter types.
        this.opcode = 3; this.flag = flag; this.first = first; this.second = second;
    }

    @Override
    public final void run() {
        // Casts happen only when run executes, so a first or second that does not fit the opcode
        // throws ClassCastException then. Opcodes 4 and above all take the r_2 branch.
        switch (opcode) {
            case 0  -> d7_2.a((d7_2) first, (f7_2) second, flag);
            case 1  -> g4_2.a((g4_2) first, (Kc) second, flag);
            case 2  -> u2_2.c((String) first, flag, (f5_2) second);
            case 3  -> gl.g(flag, (LevelPlayAdInfo) first, (gl) second);
            default -> com.ironsource.sdk.controller.v_2.r_2.b((com.ironsource.sdk.controller.v_2.r_2) first, flag, (String) second);
        }
    }

}
