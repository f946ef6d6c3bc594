/*
 * Passes one Boolean to one of four static SettingFragment callbacks, chosen by the constructor's
 * index, and returns the callback's result.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.fragment.setting;

import kotlin.jvm.functions.Function1;

public final class SettingFragmentConsumer implements Function1 {
    public final int caseIndex;

    public final SettingFragment fragment;

    public SettingFragmentConsumer(SettingFragment settingFragment, int i) {
        caseIndex = i;
        this.fragment = settingFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = caseIndex;
        SettingFragment settingFragment = this.fragment;
        // The cast runs before the switch, so a non-Boolean argument throws ClassCastException for
        // every index, while null passes through to the chosen callback.
        Boolean bool = (Boolean) obj;
        switch (i) {
            case 0:
                return SettingFragment.onFeedbackChanged(settingFragment, bool);
            case 1:
                return SettingFragment.onPopWindowChanged(settingFragment, bool);
            case 2:
                return SettingFragment.onUserProChanged(settingFragment, bool);
            default:
                return SettingFragment.runRestore(settingFragment, bool);
        }
    }
}
