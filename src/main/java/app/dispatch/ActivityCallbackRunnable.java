package app.dispatch;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import com.inmobi.media.La;

public final class ActivityCallbackRunnable implements Runnable {

    // case 0 -> n0_2.a(owner, view, time, flag, config);  view = Activity
    // case 1 -> n0_2.a(owner, view, time, flag, config);  view = View
    public final int opcode;
    public final com.inmobi.media.n0_2 owner;
    public final KeyEvent.Callback view; // either Activity or View, see case comments
    public final long timeMillis;
    public final boolean flag;
    public final La config;

    /**
     * KeyEvent.Callback is a common supertype of Activity and View, so one field can hold either.
     */
    public ActivityCallbackRunnable(com.inmobi.media.n0_2 owner, KeyEvent.Callback view, long timeMillis,
                               boolean flag, La config, int opcode) {
        this.opcode = opcode; this.owner = owner; this.view = view;
        this.timeMillis = timeMillis; this.flag = flag; this.config = config;
    }

    @Override
    public final void run() {
        // Both branches call n0_2.a. The cast picks the Activity or View overload, so view must
        // match the opcode or the cast throws.
        switch (opcode) {
            case 0  -> com.inmobi.media.n0_2.a(owner, (Activity) view, timeMillis, flag, config);
            default -> com.inmobi.media.n0_2.a(owner, (View) view, timeMillis, flag, config);
        }
    }

}
