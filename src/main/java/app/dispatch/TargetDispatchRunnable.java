package app.dispatch;

import android.net.Network;
import android.webkit.WebView;

import com.inmobi.media.A0;
import com.inmobi.media.P4;
import com.inmobi.media.Q3;
import com.inmobi.media.W1;
import com.inmobi.media.Z2;
import com.inmobi.media.a7_2;
import com.inmobi.media.aa;
import com.inmobi.media.cb;
import com.inmobi.media.dd;
import com.inmobi.media.m3_2;
import com.inmobi.media.n2_2;
import com.inmobi.media.r1_2;
import com.inmobi.media.v1_2;
import com.inmobi.media.w4_2;
import com.inmobi.media.xd;
import com.inmobi.media.yd;
import com.inmobi.unifiedId.InMobiUnifiedIdInterface;
import com.inmobi.unifiedId.InMobiUnifiedIdService;
import com.inmobi.unifiedId.InMobiUserDataModel;
import com.ironsource.environment.thread.IronSourceThreadManager;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.drarovex.mirror.internal.MirrorActions;
import com.unity3d.ads.IUnityAdsTokenListener;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.view.ScarBannerContainer;
import com.vungle.ads.internal.p1_2;

import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

/**
 * Single-argument dispatcher for deferred calls across several ad libraries. The stored target's
 * type must match the cast that the opcode selects.
 */
public final class TargetDispatchRunnable implements Runnable {

    // case 0 -> P4.a(target)    target = Q3
    // case 1 -> W1.a(target)    target = W1
    // case 2 -> Z2.a(target)    target = Z2
    // case 3 -> com.inmobi.media.a1_2.a(target)
    // case 4 -> a7_2.a(target)  target = a7_2
    // case 5 -> aa.b(target)    target = JSONObject
    // case 6 -> b_2.b(target)   target = b_2
    // case 7 -> c0_2.a(target)  target = c0_2
    // case 8 -> cb.a(target)    target = cb
    // case 9 -> dd.a(target)    target = dd
    // case 10 -> m3_2.b(target) target = Network
    // case 11 -> n2_2.a(target) target = WebView
    // case 12 -> r1_2.b(target) target = String
    // case 13 -> r1_2.b(target) target = com.inmobi.media.k
    // case 14 -> v1_2.a(target) target = v1_2
    // case 15 -> w4_2.a(target) target = w4_2
    // case 16 -> xd.a(target)   target = yd
    // case 17 -> com.inmobi.media.z0_2.a(target) target = com.inmobi.media.A0
    // case 18 -> InMobiUnifiedIdService.a(target)    target = InMobiUserDataModel
    // case 19 -> InMobiUnifiedIdService.b(target)    target = InMobiUnifiedIdInterface
    // case 20 -> IronSourceThreadManager.c(target)   target = CountDownLatch
    // case 21 -> LevelPlayNativeAd.c(target)          target = LevelPlayNativeAd
    // case 22 -> MirrorActions.onAction(target)       target = MirrorActions
    // case 23 -> UnityAdsImplementation.b(target)     target = IUnityAdsTokenListener
    // case 24 -> BiddingBaseManager.c(target)         target = BiddingBaseManager
    // case 25 -> ShowOperationState.a(target)         target = ShowOperationState
    // case 26 -> BannerView.a(target)                 target = BannerView
    // case 27 -> ScarBannerContainer.a(target)        target = ScarBannerContainer
    // case 28 -> p1_2.b(target)                       target = p1_2
    // case 29 -> i.a(target)                          target = com.vungle.ads.internal.load.i
    public final int opcode;
    public final Object target;

    /**
     * The target is stored untyped, so a type mismatch with the opcode only shows up as a
     * ClassCastException when run executes.
     */
    public TargetDispatchRunnable(Object target, int opcode) {
        this.opcode = opcode; this.target = target;
    }

    @Override
    public final void run() {
        // Cases 12 and 13 both call r1_2.b but pick different overloads through the cast. Swapping
        // their targets still compiles yet fails at run time.
        switch (opcode) {
            // The called class and the target type can differ, as with P4 taking a Q3 and xd
            // taking a yd, so check each cast on its own.
            case 0  -> P4.a((Q3) target);
            case 1  -> W1.a((W1) target);
            case 2  -> Z2.a((Z2) target);
            case 3  -> com.inmobi.media.a1_2.a((com.inmobi.media.a1_2) target);
            case 4  -> a7_2.a((a7_2) target);
            // The target here is a JSONObject, so aa.b receives plain JSON data rather than an
            // owner object.
            case 5  -> aa.b((JSONObject) target);
            case 6  -> com.inmobi.media.b_2.b((com.inmobi.media.b_2) target);
            case 7  -> com.inmobi.media.c0_2.a((com.inmobi.media.c0_2) target);
            case 8  -> cb.a((cb) target);
            case 9  -> dd.a((dd) target);
            case 10 -> m3_2.b((Network) target);
            case 11 -> n2_2.a((WebView) target);
            case 12 -> r1_2.b((String) target);
            case 13 -> r1_2.b((com.inmobi.media.k) target);
            case 14 -> v1_2.a((v1_2) target);
            case 15 -> w4_2.a((w4_2) target);
            case 16 -> xd.a((yd) target);
            case 17 -> com.inmobi.media.z0_2.a((A0) target);
            case 18 -> InMobiUnifiedIdService.a((InMobiUserDataModel) target);
            case 19 -> InMobiUnifiedIdService.b((InMobiUnifiedIdInterface) target);
            case 20 -> IronSourceThreadManager.c((CountDownLatch) target);
            case 21 -> LevelPlayNativeAd.c((LevelPlayNativeAd) target);
            case 22 -> MirrorActions.onAction((MirrorActions) target);
            case 23 -> UnityAdsImplementation.b((IUnityAdsTokenListener) target);
            case 24 -> BiddingBaseManager.c((BiddingBaseManager) target);
            case 25 -> ShowOperationState.a((ShowOperationState) target);
            case 26 -> BannerView.a((BannerView) target);
            case 27 -> ScarBannerContainer.a((ScarBannerContainer) target);
            case 28 -> p1_2.b((p1_2) target);
            // Opcode 29 and every larger value land here. A new opcode needs its own case before
            // the default, or it runs the vungle load handler.
            default -> com.vungle.ads.internal.load.i.a((com.vungle.ads.internal.load.i) target);
        }
    }

}
