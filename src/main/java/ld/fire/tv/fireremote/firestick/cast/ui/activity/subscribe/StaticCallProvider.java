/*
 * Gives a Function0 for static calls that need no captured object. On each invoke(), the index
 * given to the constructor picks one static method from the subscribe, splash, web-cast, fragment
 * and utility classes, and its return value is passed back as is. Because only the index is
 * stored, one instance can be built per call site and reused. Calling invoke() twice repeats the
 * static call rather than caching its result. Indices 0 to 25 map to fixed targets, and any other
 * value goes to the default branch.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe.splash.BillingConnectionStarter;
import ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe.splash.SubscribeSplashActivity;
import ld.fire.tv.fireremote.firestick.cast.ui.activity.webcast.WebCastSearchActivity;
import ld.fire.tv.fireremote.firestick.cast.ui.activity.webcast.WebCastWebActivity;
import ld.fire.tv.fireremote.firestick.cast.ui.fragment.cast.CastFragment;
import ld.fire.tv.fireremote.firestick.cast.ui.fragment.channel.ChannelFragment;
import ld.fire.tv.fireremote.firestick.cast.ui.fragment.channel.ChannelFragmentViewModel;
import ld.fire.tv.fireremote.firestick.cast.ui.fragment.remote.RemoteFragment;
import ld.fire.tv.fireremote.firestick.cast.ui.fragment.remote.RemoteViewModel;
import ld.fire.tv.fireremote.firestick.cast.ui.fragment.setting.SettingFragment;
import ld.fire.tv.fireremote.firestick.cast.ui.fragment.subscribe.BillingConnectCoroutine;
import ld.fire.tv.fireremote.firestick.cast.ui.fragment.subscribe.SubscribeSplash3Fragment;
import ld.fire.tv.fireremote.firestick.cast.ui.fragment.subscribe.SubscribeSplash4Fragment;
import ld.fire.tv.fireremote.firestick.cast.utils.AdRevenueTracker;
import ld.fire.tv.fireremote.firestick.cast.utils.FileServiceManager;
import ld.fire.tv.fireremote.firestick.cast.utils.NetworkReceiverMonitor;
import ld.fire.tv.fireremote.firestick.cast.utils.CastController;

public final class StaticCallProvider implements Function0 {
    /**
     * Chooses the target in invoke(). It is final, so an instance always dispatches to the same
     * method.
     */
    public final int index;

    public StaticCallProvider(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return SubscribeNewActivity.createFireTVViewModel();
            case 1:
                // Any result of this call is dropped, and Unit.INSTANCE is returned so the caller
                // still receives a value from this Function0.
                StartBillingConnectionJobKt.returnUnit();
                return Unit.INSTANCE;
            case 2:
                return SubscribeSplashActivity.getSharedViewModel();
            case 3:
                // Indices 3 and 4 return the results of the setup-finished and
                // service-disconnected callbacks of BillingConnectionStarter.
                return BillingConnectionStarter.onBillingSetupFinished();
            case 4:
                return BillingConnectionStarter.onBillingServiceDisconnected();
            case 5:
                return WebCastSearchActivity.provideFireTVViewModel();
            case 6:
                return WebCastWebActivity.createFireTVViewModel();
            case 7:
                return CastFragment.createViewModel();
            case 8:
                return CastFragment.provideAdCast();
            case 9:
                return CastFragment.noOpResult();
            case 10:
                return ChannelFragment.doNothing();
            case 11:
                return ChannelFragment.provideFireTVViewModel();
            case 12:
                return ChannelFragment.createAdChannel();
            case 13:
                return ChannelFragmentViewModel.createCache();
            case 14:
                return RemoteFragment.doNothing();
            case 15:
                return RemoteFragment.getFireTVViewModelInstance();
            case 16:
                return RemoteViewModel.createMmkvCache();
            case 17:
                return SettingFragment.createFireTVViewModel();
            case 18:
                return SettingFragment.doNothing();
            case 19:
                return SubscribeSplash3Fragment.createFireTVViewModel();
            case 20:
                return SubscribeSplash4Fragment.getAppViewModel();
            case 21:
                return BillingConnectCoroutine.onConnectSuccess();
            case 22:
                return BillingConnectCoroutine.onConnectFailure();
            case 23:
                return AdRevenueTracker.getCoroutineScope();
            case 24:
                return CastController.getSharedViewModel();
            case 25:
                return FileServiceManager.getSettingCache();
            // Index 26, and any value outside 0 to 25 including negatives, resolves to the shared
            // view model from NetworkReceiverMonitor.
            default:
                return NetworkReceiverMonitor.getSharedViewModel();
        }
    }
}
