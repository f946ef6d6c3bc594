/*
 * Calls one of nine static SettingFragment methods, chosen by the index fixed at construction,
 * with the bound fragment, and returns that method's result unchanged.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.fragment.setting;

import kotlin.jvm.functions.Function0;

public final class SettingFragmentSupplier implements Function0 {
    /**
     * Set once in the constructor and never changed, so each instance always calls the same
     * method.
     */
    public final int caseIndex;

    public final SettingFragment fragment;

    public SettingFragmentSupplier(SettingFragment settingFragment, int i) {
        caseIndex = i;
        this.fragment = settingFragment;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0: {
                return SettingFragment.runFeedbackToggle(fragment);
            }
            case 1: {
                return SettingFragment.runShare(fragment);
            }
            case 2: {
                return SettingFragment.runFaq(fragment);
            }
            case 3: {
                return SettingFragment.runContactUs(fragment);
            }
            case 4: {
                return SettingFragment.runSubscribe(fragment);
            }
            case 5: {
                return SettingFragment.createVibrator(fragment);
            }
            case 6: {
                return SettingFragment.runFloatingWindow(fragment);
            }
            case 7: {
                return SettingFragment.runTermsOfUse(fragment);
            }
            // Index 8 and any value outside 0 to 7, such as -1 or 12, fall to runPrivacyPolicy, so
            // the switch itself never throws for an unknown index.
            default: {
                return SettingFragment.runPrivacyPolicy(fragment);
            }
        }
    }
}
