/*
 * Forwards clicks on the IP help screen's back and full-screen buttons to static handlers on
 * HowToFindIpActivity, passing the activity and the clicked view.
 */
package app.fire.tv.fireremote.firestick.cast.ui.activity.connect;

import android.view.View;

public final class HowToFindIpClickListener implements View.OnClickListener {
    // selects the handler this listener forwards to
    public final int caseId;
    public final HowToFindIpActivity activity;

    public HowToFindIpClickListener(HowToFindIpActivity howToFindIpActivity, int i) {
        this.caseId = i;
        this.activity = howToFindIpActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.caseId;
        HowToFindIpActivity howToFindIpActivity = this.activity;
        switch (i) {
            case 0:
                HowToFindIpActivity.onBackButtonClick(howToFindIpActivity, view);
                return;
            default:
                // Any id other than 0, negatives included, goes to the full-screen handler.
                HowToFindIpActivity.onFullScreenButtonClick(howToFindIpActivity, view);
                return;
        }
    }
}
