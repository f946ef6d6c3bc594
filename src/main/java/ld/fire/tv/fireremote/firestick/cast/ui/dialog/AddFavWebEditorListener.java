/*
 * Passes the address field's editor actions to FireAddFavWebDialog.onAddressEditorAction, along
 * with the binding and dialog captured at construction.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.dialog;

import android.view.KeyEvent;
import android.widget.TextView;

import ld.fire.tv.fireremote.firestick.cast.databinding.DialogFireAddFavWebBinding;

public final class AddFavWebEditorListener implements TextView.OnEditorActionListener {
    public final DialogFireAddFavWebBinding binding;
    public final FireAddFavWebDialog dialog;

    public AddFavWebEditorListener(FireAddFavWebDialog dialog, DialogFireAddFavWebBinding binding) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The handler's boolean is returned unchanged. Under the TextView contract, true marks the
        // action as consumed, so the default editor handling is skipped.
        return FireAddFavWebDialog.onAddressEditorAction(binding, dialog, v, actionId, event);
    }
}
