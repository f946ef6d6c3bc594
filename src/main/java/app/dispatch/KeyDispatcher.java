/*
 * Forwards a view's key events to one of two static handlers chosen by the opcode, and returns
 * that handler's boolean so the view learns whether the event was consumed.
 */
package app.dispatch;

import android.view.KeyEvent;
import android.view.View;

import com.inmobi.media.f7_2;

import ld.fire.tv.fireremote.firestick.cast.ui.activity.keybord.KeybordActivity;

public final class KeyDispatcher implements View.OnKeyListener {

    // case 0 -> f7_2.a(target, view, keyCode, event);  target = f7_2 instance
    // case 1 -> KeybordActivity.onEditorKey(target, view, keyCode, event);  target = KeybordActivity instance
    public final int opcode;
    public final Object target;

    public KeyDispatcher(Object target, int opcode) {
        this.opcode = opcode; this.target = target;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        return switch (opcode) {
            case 0  -> f7_2.a((f7_2) target, view, keyCode, event);
            // Any opcode other than 0 reaches KeybordActivity.onEditorKey, so target must then be
            // a KeybordActivity or the cast throws.
            default -> KeybordActivity.onEditorKey((KeybordActivity) target, view, keyCode, event);
        };
    }

}
