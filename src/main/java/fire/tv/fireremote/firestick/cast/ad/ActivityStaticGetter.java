/*
 * One Function0 class stands in for many no-argument lambdas: the index given at construction
 * picks the static call that invoke makes, and that call's result is returned as an Object.
 * Indices 0 through 8 call AdPlacement methods. Indices 9 through 28 call static methods on
 * activities, view models, a service, a contract and a connector class. Every other index,
 * negative or 29 and above, takes the default branch. An instance holds no other state, so
 * repeated invokes always take the same branch.
 */
package fire.tv.fireremote.firestick.cast.ad;

import kotlin.jvm.functions.Function0;

import ld.fire.tv.fireremote.firestick.cast.contract.ConnectDeviceContract;
import ld.fire.tv.fireremote.firestick.cast.service.FireTVCastWindowService;
import ld.fire.tv.fireremote.firestick.cast.ui.activity.cast.CastFileActivity;
import app.fire.tv.fireremote.firestick.cast.ui.activity.connect.ConnectDeviceActivity;
import app.fire.tv.fireremote.firestick.cast.ui.activity.connect.ConnectDeviceViewModel;
import app.fire.tv.fireremote.firestick.cast.ui.activity.connect.DeviceConnector;
import ld.fire.tv.fireremote.firestick.cast.ui.activity.introductory.IntroductoryActivity;
import ld.fire.tv.fireremote.firestick.cast.ui.activity.keybord.KeybordActivity;
import ld.fire.tv.fireremote.firestick.cast.ui.activity.main.FireTVMainActivity;
import ld.fire.tv.fireremote.firestick.cast.ui.activity.main.FireTVMainViewModel;
import ld.fire.tv.fireremote.firestick.cast.ui.activity.mirror.FireTVMirrorCastActivity;
import ld.fire.tv.fireremote.firestick.cast.ui.activity.mirror.MirrorActivity2;
import ld.fire.tv.fireremote.firestick.cast.ui.activity.splash.FireTVSplashActivity;
import ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe.PurchaseConnectCoroutine;
import ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe.SmallSubscribeActivity;
import ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe.SmallSubscribeViewModel;
import ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe.SubscribeActivity;

// Shared lambda class: the index selects which static lambda body runs.
public final class ActivityStaticGetter implements Function0<Object> {
    /**
     * Fixed at construction; it is public and final, so callers can read which branch an instance
     * takes but cannot change it.
     */
    public final int index;

    public ActivityStaticGetter(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Cases are written out of numeric order, but a switch matches by value, so the order has
        // no effect. For example, new ActivityStaticGetter(12).invoke() returns whatever
        // CastFileActivity.onSubscribeDismissed() returns, and index 13 returns
        // DeviceConnector.getSharedScope().
        switch (this.index) {
            case 0: return AdPlacement.sendInterstitialSearchTrigger();
            case 6: return AdPlacement.sendInterstitialClickVideoUserImpression();
            case 7: return AdPlacement.isSearchBackEnabled();
            case 8: return AdPlacement.sendInterVideoClickUserClick();
            case 5: return AdPlacement.sendNativeClickSearch();
            case 2: return AdPlacement.sendInterstitialSearchClick();
            case 4: return AdPlacement.sendNativeImpressionSearch();
            case 3: return AdPlacement.sendNativeTriggerSearch();
            case 1: return AdPlacement.sendInterstitialSearchImpression();
            case 19: return FireTVMainActivity.provideFireTVViewModel();
            case 12: return CastFileActivity.onSubscribeDismissed();
            case 14: return ConnectDeviceActivity.createFireTVViewModel();
            case 24: return MirrorActivity2.createMirrorAdPosition();
            case 15: return ConnectDeviceActivity.createAdConnect();
            case 21: return FireTVMirrorCastActivity.obtainViewModel();
            case 20: return FireTVMainViewModel.getDeviceCache();
            case 26: return SmallSubscribeActivity.getSharedFireTVViewModel();
            case 18: return KeybordActivity.getSharedViewModel();
            case 17: return IntroductoryActivity.obtainFireTVViewModel();
            case 10: return FireTVCastWindowService.getSharedViewModel();
            case 22: return MirrorActivity2.unitResult();
            case 9: return ConnectDeviceContract.getUnitResult();
            case 23: return MirrorActivity2.createFireTVViewModel();
            case 25: return FireTVSplashActivity.provideViewModel();
            case 28: return SubscribeActivity.createFireTVViewModel();
            case 16: return ConnectDeviceViewModel.createDeviceCache();
            case 13: return DeviceConnector.getSharedScope();
            case 27: return SmallSubscribeViewModel.onConnectionFailed();
            case 11: return CastFileActivity.getAppViewModel();
            // Any index without a case, for example 29 or -1, runs this call instead of throwing,
            // so a mistyped index goes unnoticed.
            default: return PurchaseConnectCoroutine.doNothing();
        }
    }
}
