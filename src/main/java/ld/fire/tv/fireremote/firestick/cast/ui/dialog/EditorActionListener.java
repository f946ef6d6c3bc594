/*
 * Lets one editor action listener serve both the add-favourite name field and the channel search
 * field. It keeps an untyped target and casts it to the type the chosen static handler needs.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.dialog;

import android.view.KeyEvent;
import android.widget.TextView;

import ld.fire.tv.fireremote.firestick.cast.databinding.DialogFireAddFavWebBinding;
import ld.fire.tv.fireremote.firestick.cast.ui.fragment.channel.ChannelFragment;

// Kind 0 targets the add-favourite dialog binding, any other kind the channel fragment.
public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final int kind;
    public final Object target;

    public EditorActionListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // The cast succeeds only if the target matches the kind. For example, a ChannelFragment
        // passed with kind 0 throws ClassCastException at the first editor action. The handler's
        // boolean is returned as the consumed flag.
        switch (kind) {
            case 0:
                return FireAddFavWebDialog.onNameEditorAction((DialogFireAddFavWebBinding) target, textView, actionId, event);
            default:
                return ChannelFragment.onSearchEditorAction((ChannelFragment) target, textView, actionId, event);
        }
    }
}
