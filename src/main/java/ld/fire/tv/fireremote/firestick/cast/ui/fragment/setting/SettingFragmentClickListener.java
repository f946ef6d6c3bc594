/*
 * Sends a click to one of nine static SettingFragment handlers, chosen by the index fixed at
 * construction, passing the bound fragment and the clicked view. Each case returns right after its
 * handler, so exactly one handler runs per click.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.fragment.setting;

import android.view.View;

public final class SettingFragmentClickListener implements View.OnClickListener {
    public final int caseIndex;

    public final SettingFragment fragment;

    public SettingFragmentClickListener(SettingFragment settingFragment, int i) {
        caseIndex = i;
        this.fragment = settingFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = caseIndex;
        SettingFragment settingFragment = this.fragment;
        switch (i) {
            case 0:
                SettingFragment.onRestoreClick(settingFragment, view);
                return;
            case 1:
                SettingFragment.onFaqClick(settingFragment, view);
                return;
            case 2:
                SettingFragment.onVipClick(settingFragment, view);
                return;
            case 3:
                SettingFragment.onFeedbackClick(settingFragment, view);
                return;
            case 4:
                SettingFragment.onFloatingWindowClick(settingFragment, view);
                return;
            case 5:
                SettingFragment.onShareClick(settingFragment, view);
                return;
            case 6:
                SettingFragment.onContactUsClick(settingFragment, view);
                return;
            case 7:
                SettingFragment.onPrivacyPolicyClick(settingFragment, view);
                return;
            // Index 8 and every value outside 0 to 7 reach onTermsOfUseClick. An index one past
            // the range, such as 9, or a negative one, runs this same handler instead of failing.
            default:
                SettingFragment.onTermsOfUseClick(settingFragment, view);
                return;
        }
    }
}
