/*
 * One Function0 class packs many AdPlacement calls: invoke switches on the index fixed at
 * construction and returns the selected static call's result as an Object. Cases cover every index
 * from 0 through 28, and each case calls a different AdPlacement method. Any other index runs the
 * default branch instead of failing. An instance holds no other state, so the same index always
 * makes the same call.
 */
package fire.tv.fireremote.firestick.cast.ad;

import kotlin.jvm.functions.Function0;

// Shared lambda class: the index selects which ad placement action runs.
public final class AdConfigGetterOne implements Function0<Object> {
    /**
     * Selects the branch in invoke; nothing checks its range, so any int is accepted.
     */
    public final int index;

    public AdConfigGetterOne(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Case order does not affect matching. For example, index 20 returns
        // AdPlacement.canShowInsertAdByConnect(), index 28 returns isConnectSwitchOn(), and index
        // 13 returns sendFullNativeImpressionPhoto().
        switch (this.index) {
            case 11: return AdPlacement.sendFullNativeTriggerStart();
            case 22: return AdPlacement.sendFullNativeImpressionStart();
            case 3: return AdPlacement.sendFullNativeImpression();
            case 4: return AdPlacement.sendFullNativeClickAudio();
            case 10: return AdPlacement.sendFullNativeImpressionAudio();
            case 12: return AdPlacement.sendFullNativeClickPhoto();
            case 2: return AdPlacement.sendFullNativeTriggerPhoto();
            case 6: return AdPlacement.sendInterstitialClickPhotoTrigger();
            case 8: return AdPlacement.sendInterClickPhotoUserClick();
            case 7: return AdPlacement.sendInterstitialClickPhotoUserImp();
            case 0: return AdPlacement.sendInterVideoUserClick();
            case 21: return AdPlacement.sendInterstitialTabTrigger();
            case 24: return AdPlacement.sendInterstitialTabUserClick();
            case 23: return AdPlacement.sendInterstitialTabUserImp();
            case 9: return AdPlacement.sendNativeTriggerVideo();
            case 26: return AdPlacement.sendNativeImpressionTabUserImp();
            case 27: return AdPlacement.sendNativeClickTabUserClick();
            case 25: return AdPlacement.sendNativeTriggerTab();
            case 20: return AdPlacement.canShowInsertAdByConnect();
            case 14: return AdPlacement.sendInterstitialConnectTrigger();
            case 16: return AdPlacement.sendInterstitialConnectUserClick();
            case 15: return AdPlacement.sendInterstitialConnectUserImpression();
            case 18: return AdPlacement.sendNativeTriggerConnect();
            case 17: return AdPlacement.sendNativeTriggerConnectDevice();
            case 5: return AdPlacement.isInterstitialCastSuccessPhoto();
            case 1: return AdPlacement.sendInterPhotoUserClick();
            case 28: return AdPlacement.isConnectSwitchOn();
            case 19: return AdPlacement.sendNativeClickConnectUserClick();
            case 13: return AdPlacement.sendFullNativeImpressionPhoto();
            // Any index outside 0 to 28, such as 29 or -1, ends here, so a wrong index runs this
            // AdPlacement call instead of raising an error.
            default: return AdPlacement.sendInterstitialClickAudioTrigger();
        }
    }
}
