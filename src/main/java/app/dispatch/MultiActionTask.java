/*
 * Defers one of thirty static calls, picked by opcode, with two stored Objects cast to the types
 * that call needs. The cast decides which overload the compiler binds, so several opcodes reach
 * methods with the same name on the same class and differ only in argument type. Fields are final
 * and set once in the constructor, so a finished task can be queued to another thread. The creator
 * must pair each opcode with objects of the right classes, because a mismatch throws
 * ClassCastException only when run() executes.
 */
package app.dispatch;

import android.app.ApplicationExitInfo;
import android.content.Context;
import android.content.Intent;
import android.view.WindowInsets;
import android.widget.RelativeLayout;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.B1;
import com.inmobi.media.C1;
import com.inmobi.media.C7;
import com.inmobi.media.C8;
import com.inmobi.media.E0;
import com.inmobi.media.G6;
import com.inmobi.media.I0;
import com.inmobi.media.Ic;
import com.inmobi.media.Mc;
import com.inmobi.media.N3;
import com.inmobi.media.P7;
import com.inmobi.media.Q0;
import com.inmobi.media.Q5;
import com.inmobi.media.Q7;
import com.inmobi.media.Ya;
import com.inmobi.media.ac;
import com.inmobi.media.b2_2;
import com.inmobi.media.b6_2;
import com.inmobi.media.d2_2;
import com.inmobi.media.d9;
import com.inmobi.media.g6_2;
import com.inmobi.media.h6_2;
import com.inmobi.media.h7_2;
import com.inmobi.media.l6_2;
import com.inmobi.media.md;
import com.inmobi.media.pa;
import com.inmobi.media.pb;
import com.inmobi.media.q8_2;
import com.inmobi.media.qa;
import com.inmobi.media.qb;
import com.inmobi.media.r1_2;
import com.inmobi.media.rc;
import com.inmobi.media.t8_2;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class MultiActionTask implements Runnable {

    public final int opcode;

    public final Object arg;

    public final Object target;

    public MultiActionTask(Object target, Object arg, int opcode) {
        this.opcode = opcode;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        int opcode = this.opcode;
        Object arg = this.arg;
        Object target = this.target;
        switch (opcode) {
            case 0:
                C1.a((C1) target, (RelativeLayout) arg);
                return;
            case 1:
                C7.a((C7) target, (md) arg);
                return;
            case 2:
                G6.a((G6) target, (Context) arg);
                return;
            case 3:
                // The method's owner matches neither argument: I0.a takes a P7 target and a Q0
                // argument.
                I0.a((P7) target, (Q0) arg);
                return;
            case 4:
                // arg is passed without a cast, so any object, including null, is accepted at this
                // point.
                Ic.a((Ic) target, arg);
                return;
            case 5:
                // Opcodes 5 to 9 all call Mc.a, and only the cast on arg selects which overload
                // runs. Changing a cast here redirects the call to another method.
                Mc.a((Mc) target, (String) arg);
                return;
            case 6:
                Mc.a((Mc) target, (AdMetaInfo) arg);
                return;
            case 7:
                Mc.a((Mc) target, (rc) arg);
                return;
            case 8:
                Mc.a((Mc) target, (B1) arg);
                return;
            case 9:
                Mc.a((Mc) target, (byte[]) arg);
                return;
            case 10:
                // Opcodes 10 to 12 pick among N3 overloads by the target's cast, each with a
                // Context argument.
                N3.a((Map) target, (Context) arg);
                return;
            case 11:
                N3.b((WindowInsets) target, (Context) arg);
                return;
            case 12:
                N3.a((Integer) target, (Context) arg);
                return;
            case 13:
                // For Q0, opcodes 13 and 14 pass the Q0 first, while opcode 15 puts a Context
                // first and the Q0 second.
                Q0.a((Q0) target, (rc) arg);
                return;
            case 14:
                Q0.a((Q0) target, (JSONObject) arg);
                return;
            case 15:
                Q0.a((Context) target, (Q0) arg);
                return;
            case 16:
                Q5.a((Q5) target, (E0) arg);
                return;
            case 17:
                // The target goes in uncast, so its class is not checked here.
                Q7.a(target, (Q7) arg);
                return;
            case 18:
                Ya.a((Ya) target, (String) arg);
                return;
            case 19:
                // ApplicationExitInfo is an Android class that exists from API level 30 onward.
                com.inmobi.media.a1_2.a((com.inmobi.media.a1_2) target, (ApplicationExitInfo) arg);
                return;
            case 20:
                ac.a((Intent) target, (Context) arg);
                return;
            case 21:
                b6_2.a((b6_2) target, (C8) arg);
                return;
            case 22:
                d9.a((q8_2) target, (t8_2) arg);
                return;
            case 23:
                g6_2.a((g6_2) target, (d2_2) arg);
                return;
            case 24:
                com.inmobi.media.h1_2.a((Context) target, (com.inmobi.media.h1_2) arg);
                return;
            case 25:
                h7_2.a((b2_2) target, (h7_2) arg);
                return;
            case 26:
                l6_2.a((Map) target, (h6_2) arg);
                return;
            case 27:
                pb.a((pb) target, (qb) arg);
                return;
            case 28:
                qa.a((Function1) target, (pa) arg);
                return;
            // Opcode 29 and every value outside 0 to 28 reach r1_2.b.
            default:
                r1_2.b((com.inmobi.media.k) target, (String) arg);
                return;
        }
    }
}
