/*
 * Handles the two clear buttons of the add-favourite dialog by calling a static clear handler with
 * the binding captured at construction.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.dialog;

import android.view.View;

import ld.fire.tv.fireremote.firestick.cast.databinding.DialogFireAddFavWebBinding;

public final class AddFavWebClickListener implements View.OnClickListener {
    public final int kind;
    public final DialogFireAddFavWebBinding binding;

    public AddFavWebClickListener(DialogFireAddFavWebBinding binding, int kind) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public final void onClick(View v) {
        // Kind 0 clears the name field, and any other value clears the address field.
        switch (kind) {
            case 0:
                FireAddFavWebDialog.onClearNameClick(binding, v);
                break;
            default:
                FireAddFavWebDialog.onClearAddressClick(binding, v);
                break;
        }
    }
}
