/*
 * Packs a target, an argument and an opcode into a Runnable, so that a call into one of many
 * static methods can be queued now and made later. run() picks the method by opcode and casts both
 * stored Objects to the types that method expects. Each opcode therefore fixes its own pair of
 * types, and the creator must supply matching objects. The fields are final and set once in the
 * constructor, so after construction the task can be handed to another thread and read there
 * without locking. A mismatched pair surfaces only as a ClassCastException inside run().
 */
package app.dispatch;

import android.webkit.WebView;

import androidx.core.util.Consumer;

import com.inmobi.media.f5_2;
import com.inmobi.media.i2_2;
import com.inmobi.media.u2_2;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;
import com.ironsource.environment.thread.IronSourceThreadManager;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.ads.gmascar.models.BiddingSignals;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.unity3d.services.store.core.api.Store;
import com.vungle.ads.internal.ui.m_2;
import com.vungle.ads.internal.v1_2;
import com.zhpan.bannerview.BannerViewPager;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.tellevo.ads.common.network.Callback;
import org.tellevo.ads.common.network.Request;

public final class GenericActionTask implements Runnable {

    public final int opcode;

    /**
     * Passed as the first argument of the chosen method. For opcodes 11, 18 and 19 it is an
     * Integer or a String rather than an instance of the called class.
     */
    public final Object target;

    public final Object arg;

    public GenericActionTask(Object target, Object arg, int opcode) {
        this.opcode = opcode;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        int opcode = this.opcode;
        Object arg = this.arg;
        Object target = this.target;
        // Each case returns right after its call, so exactly one branch runs per run().
        switch (opcode) {
            case 0:
                u2_2.a((i2_2) target, (f5_2) arg);
                return;
            case 1:
                InMobiSdk.c((SdkInitializationListener) target, (String) arg);
                return;
            case 2:
                // Pairs a Runnable with a CountDownLatch; this task only passes the latch along
                // and never touches it itself.
                IronSourceThreadManager.b((Runnable) target, (CountDownLatch) arg);
                return;
            case 3:
                LevelPlayNativeAd.e((LevelPlayNativeAd) target, (IronSourceError) arg);
                return;
            case 4:
                com.ironsource.sdk.controller.v_2.i((com.ironsource.sdk.controller.v_2) target, (String) arg);
                return;
            case 5:
                com.ironsource.sdk.controller.v_2.r_2.a((com.ironsource.sdk.controller.v_2.r_2) target, (String) arg);
                return;
            case 6:
                UnityAdsImplementation.a((IUnityAdsLoadListener) target, (String) arg);
                return;
            case 7:
                BiddingBaseManager.a((BiddingBaseManager) target, (BiddingSignals) arg);
                return;
            case 8:
                BiddingBaseManager.b((BiddingBaseManager) target, (String) arg);
                return;
            case 9:
                ShowOperationState.b((ShowOperationState) target, (String) arg);
                return;
            case 10:
                ShowOperationState.d((ShowOperationState) target, (UnityAds.UnityAdsShowCompletionState) arg);
                return;
            case 11:
                Store.a((Integer) target, (String) arg);
                return;
            case 12:
                // Makes two calls in order: the target goes to b_2.x uncast, then the Lazy goes to
                // v1_2.a. If the first call throws, the second is skipped.
                androidx.compose.ui.input.pointer.b_2.x(target);
                v1_2.a((Lazy) arg);
                return;
            case 13:
                com.vungle.ads.internal.load.j_2.a((com.vungle.ads.internal.load.k) target, (Throwable) arg);
                return;
            case 14:
                callback.ObserverCallback.a((callback.ObserverCallback) target, (Serializable) arg);
                return;
            case 15:
                com.vungle.ads.internal.platform.b_2.a((com.vungle.ads.internal.platform.b_2) target, (Consumer) arg);
                return;
            case 16:
                listener.DebouncedClickListener.a((listener.DebouncedClickListener) target, (String) arg);
                return;
            case 17:
                m_2.a((m_2) target, (WebView) arg);
                return;
            case 18:
                // Two m_2 classes share a simple name, so this one is written with its package
                // while the other is imported. Here the String comes first and the Kotlin function
                // second.
                com.vungle.ads.internal.util.m_2.b((String) target, (Function2) arg);
                return;
            case 19:
                com.vungle.ads.internal.util.m_2.a((String) target, (Function1) arg);
                return;
            case 20:
                BannerViewPager.a((BannerViewPager) target, (List) arg);
                return;
            // Opcode 21 and any value outside 0 to 20 land here, so a mistyped opcode ends in this
            // Request.Builder call rather than being rejected.
            default:
                Request.Builder.a((Request.Builder) target, (Callback) arg);
                return;
        }
    }
}
