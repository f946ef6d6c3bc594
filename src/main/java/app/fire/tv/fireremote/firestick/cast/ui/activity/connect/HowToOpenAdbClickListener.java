/*
 * Forwards clicks on the ADB help screen's back and full-screen buttons to static handlers on
 * HowToOpenAdbActivity, passing the activity and the clicked view.
 */
package app.fire.tv.fireremote.firestick.cast.ui.activity.connect;

import android.view.View;

public final class HowToOpenAdbClickListener implements View.OnClickListener {
    // selects the handler this listener forwards to
    public final int caseId;
    public final HowToOpenAdbActivity activity;

    public HowToOpenAdbClickListener(HowToOpenAdbActivity howToOpenAdbActivity, int i) {
        this.caseId = i;
        this.activity = howToOpenAdbActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.caseId;
        HowToOpenAdbActivity howToOpenAdbActivity = this.activity;
        switch (i) {
            case 0:
                HowToOpenAdbActivity.onBackButtonClicked(howToOpenAdbActivity, view);
                return;
            default:
                // Any id other than 0, negatives included, goes to the full-screen handler.
                HowToOpenAdbActivity.onFullScreenButtonClicked(howToOpenAdbActivity, view);
                return;
        }
    }
}
