/*
 * Key listener that forwards every key event to a static handler chosen by opcode and returns that
 * handler's boolean unchanged. Under the View.OnKeyListener contract, true means the event was
 * consumed and the view does no further handling of it. The handler alone therefore decides
 * whether keys still reach the view.
 */
package app.dispatch;

import android.view.KeyEvent;
import android.view.View;

import com.inmobi.media.Ua;
import com.inmobi.media.Ya;

import ld.fire.tv.fireremote.firestick.cast.databinding.ActivityWebCastSearchBinding;
import ld.fire.tv.fireremote.firestick.cast.databinding.ActivityWebCastWebBinding;
import ld.fire.tv.fireremote.firestick.cast.ui.activity.webcast.WebCastSearchActivity;
import ld.fire.tv.fireremote.firestick.cast.ui.activity.webcast.WebCastWebActivity;

public final class KeyActionListener implements View.OnKeyListener {

    public final int opcode;

    public final Object arg;

    /**
     * A Ya for opcode 0; otherwise a view binding object paired with the activity held in arg.
     */
    public final Object target;

    public KeyActionListener(Object target, Object arg, int opcode) {
        this.opcode = opcode;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        int opcode = this.opcode;
        Object arg = this.arg;
        Object target = this.target;
        // Opcode 2 and any unknown value reach WebCastWebActivity.onSearchKey.
        switch (opcode) {
            case 0:
                return Ua.a((Ya) target, (Ua) arg, view, keyCode, event);
            case 1:
                return WebCastSearchActivity.onSearchKey((ActivityWebCastSearchBinding) target, (WebCastSearchActivity) arg, view, keyCode,
                        event);
            default:
                return WebCastWebActivity.onSearchKey((ActivityWebCastWebBinding) target, (WebCastWebActivity) arg, view, keyCode, event);
        }
    }
}
