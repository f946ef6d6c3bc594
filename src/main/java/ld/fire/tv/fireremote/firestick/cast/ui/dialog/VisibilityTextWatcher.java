/*
 * Shows a view only while a watched text field holds text.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public final class VisibilityTextWatcher implements TextWatcher {
    final View view;

    public VisibilityTextWatcher(View view) {
        this.view = view;
    }

    /**
     * Only the final text matters, so this callback and onTextChanged do nothing.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Null or empty text gives INVISIBLE, which keeps the view's layout space, unlike GONE.
        // For example, typing "a" shows the view, and deleting back to "" hides it again.
        String content = s != null ? s.toString() : null;
        view.setVisibility(content != null && !content.isEmpty() ? View.VISIBLE : View.INVISIBLE);
    }
}
