/*
 * Wraps a field-clearing action of the add-favourite dialog as a Kotlin Function0 that is bound to
 * one binding.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.dialog;

import kotlin.jvm.functions.Function0;

import ld.fire.tv.fireremote.firestick.cast.databinding.DialogFireAddFavWebBinding;

public final class AddFavWebFunction implements Function0 {
    public final int kind;
    public final DialogFireAddFavWebBinding binding;

    public AddFavWebFunction(DialogFireAddFavWebBinding binding, int kind) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public final Object invoke() {
        // Here kind 0 clears the address and other kinds clear the name. This is the opposite
        // pairing from AddFavWebClickListener, where kind 0 clears the name.
        switch (kind) {
            case 0:
                return FireAddFavWebDialog.clearAddressText(binding);
            default:
                return FireAddFavWebDialog.clearNameText(binding);
        }
    }
}
