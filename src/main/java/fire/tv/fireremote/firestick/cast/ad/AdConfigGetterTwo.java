/*
 * Packs a second set of AdPlacement calls into one Function0 class: invoke switches on the index
 * fixed at construction and returns the chosen static call's result as an Object. Every index from
 * 0 through 28 has its own case, and each case calls a different AdPlacement method. Any other
 * index takes the default branch. The same index always produces the same call, because the
 * instance keeps no other state.
 */
package fire.tv.fireremote.firestick.cast.ad;

import kotlin.jvm.functions.Function0;

// Shared lambda class: the index selects which ad placement action runs.
public final class AdConfigGetterTwo implements Function0<Object> {
    /**
     * Selects the branch in invoke; no range check is made, so any int is accepted.
     */
    public final int index;

    public AdConfigGetterTwo(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Matching is by value, so the scattered case order has no effect. For example, index 2
        // returns AdPlacement.isRemoteSwitchOn(), index 14 returns isInterstitialCastSuccess(),
        // and index 0 returns sendInterstitialClickMirrorTrigger().
        switch (this.index) {
            case 2: return AdPlacement.isRemoteSwitchOn();
            case 13: return AdPlacement.isChannelSwitchOn();
            case 21: return AdPlacement.sendNativeTriggerRemote();
            case 19: return AdPlacement.sendNativeTriggerMirror();
            case 27: return AdPlacement.sendNativeImpressionRemote();
            case 18: return AdPlacement.sendNativeChannelTrigger();
            case 4: return AdPlacement.sendNativeImpressionMirrorClick();
            case 20: return AdPlacement.sendNativeImpressionChannel();
            case 11: return AdPlacement.sendNativeTriggerProOff();
            case 12: return AdPlacement.sendNativeImpressionProOff();
            case 10: return AdPlacement.sendProOffTrigger();
            case 25: return AdPlacement.sendInterstitialClickVideoTrigger();
            case 24: return AdPlacement.sendInterClickRemoteUserClick();
            case 28: return AdPlacement.sendNativeClickRemoteUserClick();
            case 22: return AdPlacement.sendInterstitialClickRemoteTrigger();
            case 23: return AdPlacement.sendInterstitialClickRemoteUserImp();
            case 17: return AdPlacement.sendInterstitialChannelClick();
            case 16: return AdPlacement.sendInterstitialChannelImpression();
            case 15: return AdPlacement.sendInterstitialChannelTrigger();
            case 7: return AdPlacement.sendProOffInterstitialImpression();
            case 9: return AdPlacement.sendProOffClick();
            case 14: return AdPlacement.isInterstitialCastSuccess();
            case 1: return AdPlacement.sendInterClickMirrorUserClick();
            case 6: return AdPlacement.isInterstitialMirrorEnabled();
            case 5: return AdPlacement.sendFullNativeClickMirrorUserClick();
            case 3: return AdPlacement.sendFullNativeClickChannel();
            case 8: return AdPlacement.sendInterstitialClickMirrorUserImpression();
            case 0: return AdPlacement.sendInterstitialClickMirrorTrigger();
            case 26: return AdPlacement.sendNativeClickChannel();
            // Reached for every index outside 0 to 28, such as 29 or -5, so an out-of-range index
            // silently runs isPhotoSwitchOn() instead of throwing.
            default: return AdPlacement.isPhotoSwitchOn();
        }
    }
}
