/*
 * Starts a web search from the title field of the search screen when the keyboard's search action
 * or Enter is used, after recording the query in the search history.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.webcast;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import ld.fire.tv.fireremote.firestick.cast.databinding.ActivityWebCastSearchBinding;

public final class WebCastSearchEditorListener implements TextView.OnEditorActionListener {
    final ActivityWebCastSearchBinding binding;
    final WebCastSearchActivity activity;

    public WebCastSearchEditorListener(ActivityWebCastSearchBinding activityWebCastSearchBinding, WebCastSearchActivity webCastSearchActivity) {
        this.binding = activityWebCastSearchBinding;
        this.activity = webCastSearchActivity;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Only a search action or the Enter key with non-empty text starts a search
        if (i != EditorInfo.IME_ACTION_SEARCH && (keyEvent == null || keyEvent.getKeyCode() != KeyEvent.KEYCODE_ENTER)
                && (keyEvent == null || keyEvent.getKeyCode() != KeyEvent.KEYCODE_ENTER || keyEvent.getAction() != KeyEvent.ACTION_DOWN)
                || String.valueOf(this.binding.titleEdit.getText()).length() <= 0) {
            // Returning false leaves the event unconsumed, which happens for empty text even on a
            // search action. Any Enter key event, whether key down or key up, passes the key test.
            return false;
        }
        // The same text string is both saved to the history and opened in the web screen.
        String obj = String.valueOf(this.binding.titleEdit.getText());
        this.activity.getFireTVViewModel().upOrInsertSearchHistory(obj);
        this.activity.launchWeb(obj);
        // Finishing after the launch closes the search screen, and returning true marks the action
        // as handled.
        this.activity.finish();
        return true;
    }
}
