package app.dispatch;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.Q3;

public final class TouchDispatcher implements View.OnTouchListener {

    // case 0 -> Q3.a(owner, view, event);  owner = Q3 instance
    // case 1 -> Q3.c(owner, view, event);  owner = Q3 instance
    // case 2 -> Q3.b(owner, view, event);  owner = Q3 instance
    // case 3 -> Q3.d(owner, view, event);  owner = Q3 instance
    public final int opcode;
    public final Q3 owner;

    public TouchDispatcher(Q3 owner, int opcode) {
        this.opcode = opcode; this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Opcode 1 maps to Q3.c and opcode 2 to Q3.b, which is not alphabetical. Any value of 3 or
        // more runs Q3.d. The result tells Android whether the touch was consumed.
        return switch (opcode) {
            case 0  -> Q3.a(owner, view, event);
            case 1  -> Q3.c(owner, view, event);
            case 2  -> Q3.b(owner, view, event);
            default -> Q3.d(owner, view, event);
        };
    }

}
