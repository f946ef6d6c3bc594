/*
 * Adapts one target object, held in b, to many single-method callback interfaces, and each
 * callback hands b, cast to the type it expects, plus its own arguments to a static method of
 * another class. The int a matters only in methods that switch on it, where it picks the target
 * type and static method. Other methods ignore it. An instance built for one interface casts b to
 * that interface's type. Calling a callback meant for another target can fail the cast.
 */
package com.google.android.material.search;

import android.animation.Animator;
import android.graphics.RectF;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.accessibility.AccessibilityManagerCompat;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.transition.j0_2;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.SessionEvent;
import com.unity3d.ads.adplayer.AndroidWebViewContainer;
import com.unity3d.services.core.webview.WebView;
import com.willy.ratingbar.BaseRatingBar;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

import kotlin.Unit;

import app.dlna.AdSpace;
import animation.AnimationEndListener;
import fire.tv.fireremote.firestick.cast.ad.AdRepository;
import ld.fire.tv.fireremote.firestick.cast.ui.activity.base.BaseActivity;
import ld.fire.tv.fireremote.firestick.cast.ui.dialog.FireTVRate2Dialog;
import ld.fire.tv.fireremote.firestick.cast.ui.dialog.FireTVRateDialog;
import ld.fire.tv.fireremote.firestick.cast.ui.fragment.channel.ChannelFragment;
import ld.fire.tv.fireremote.firestick.cast.ui.fragment.remote.RemoteFragment;
import ld.fire.tv.fireremote.firestick.cast.ui.fragment.setting.SettingFragment;
import network.ListenerFactory;
import transform.ObjectTransformer;

import okhttp3.t0_2;
import okhttp3.u0;

import org.json.JSONException;

/* Merged callback class; field a selects which target the callbacks forward to. */
public final class d_2 implements AnimationEndListener, AccessibilityManagerCompat.TouchExplorationStateChangeListener, com.google.android.material.shape.r_2, Deferred.DeferredHandler, Continuation, SuccessContinuation, ObjectTransformer, OnApplyWindowInsetsListener, OnPaidEventListener, ActivityResultCallback, com.willy.ratingbar.a_2, t0_2 {
    /**
     * Selector code. The values tested below are 3, 5 to 8, 12, 15, 16, 18 and 19, and every other
     * value falls to the default branch of each switch.
     */
    public final int a;
    /**
     * The forwarding target, cast anew in each callback to the type that callback needs.
     */
    public final Object b;

    /**
     * Both values are stored as given, with no check. A null b passes every cast, but
     * onAnimationEnd then dereferences it.
     */
    public d_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final com.google.android.material.shape.d_2 apply(com.google.android.material.shape.d_2 value) {
        // Shape transform: b must be a RectF, and the result is whatever j0_2.a builds from that
        // rectangle and the incoming value.
        return j0_2.a((RectF) this.b, value);
    }

    @Override
    public final u0 create(okhttp3.r_2 input) {
        // b must be a u0 here. The factory receives it together with the request input and returns
        // the u0 to use.
        return ListenerFactory.create((u0) this.b, input);
    }

    @Override
    public final void handle(Provider provider) {
        // With a of 3, b is a native-component proxy. Any other a treats b as a remote-config
        // listener for RemoteConfigDeferredProxy.
        switch (this.a) {
            case 3:
                CrashlyticsNativeComponentDeferredProxy.b((CrashlyticsNativeComponentDeferredProxy) this.b, provider);
                return;
            default:
                RemoteConfigDeferredProxy.a((CrashlyticsRemoteConfigListener) this.b, provider);
                return;
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        // For example, a = 15 with a BaseActivity b forwards the Unit result, and a = 18 or 19
        // route a Boolean to the channel or remote fragment. Any other value, such as 17, casts b
        // to SettingFragment.
        switch (this.a) {
            case 15:
                BaseActivity.onConnectDeviceResult((BaseActivity) this.b, (Unit) obj);
                return;
            case 18:
                ChannelFragment.onSubscribeRequested((ChannelFragment) this.b, (Boolean) obj);
                return;
            case 19:
                RemoteFragment.onProCheckRequested((RemoteFragment) this.b, (Boolean) obj);
                return;
            default:
                SettingFragment.onProStateChanged((SettingFragment) this.b, (Boolean) obj);
                return;
        }
    }

    /**
     * No switch: b must be an Animator, so the end of one animation starts the one stored in b,
     * chaining the two.
     */
    @Override
    public final void onAnimationEnd() {
        ((Animator) this.b).start();
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Code 12 means b is an AndroidWebViewContainer, and anything else a WebView. The insets
        // returned are the ones the static method gives back.
        switch (this.a) {
            case 12:
                return AndroidWebViewContainer.b((AndroidWebViewContainer) this.b, view, windowInsetsCompat);
            default:
                return WebView.a((WebView) this.b, view, windowInsetsCompat);
        }
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        // b must be the AdSpace the paid event belongs to.
        AdRepository.onBannerPaidEvent((AdSpace) this.b, adValue);
    }

    @Override
    public final void onRatingChange(BaseRatingBar baseRatingBar, float f, boolean z) {
        // Code 16 selects the second rating dialog and any other value the first. The bar, rating
        // f and flag z pass through unchanged.
        switch (this.a) {
            case 16:
                FireTVRate2Dialog.onRatingChanged((FireTVRate2Dialog) this.b, baseRatingBar, f, z);
                return;
            default:
                FireTVRateDialog.onRatingChanged((FireTVRateDialog) this.b, baseRatingBar, f, z);
                return;
        }
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean z) {
        // b must be a textfield l_2 that reacts to the new touch-exploration state.
        com.google.android.material.textfield.l_2.b((com.google.android.material.textfield.l_2) this.b, z);
    }

    /**
     * This one-argument then serves SuccessContinuation: b is the fetch response, and obj is the
     * config container delivered on success.
     */
    @Override
    public final Task then(Object obj) {
        return ConfigFetchHandler.b((ConfigFetchHandler.FetchResponse) this.b, (ConfigContainer) obj);
    }

    /**
     * A separate overload from the shape apply above. Java picks it by argument type, and here b
     * is an EventGDTLogger and obj a SessionEvent.
     */
    @Override
    public final Object apply(Object obj) {
        return EventGDTLogger.a((EventGDTLogger) this.b, (SessionEvent) obj);
    }

    @Override
    public final Object then(Task task) throws InterruptedException, ExecutionException, JSONException {
        // Codes 5 to 8 select their targets explicitly. Any other value treats b as a Task and
        // passes it with the finished task to FirebaseRemoteConfig. The checked exceptions
        // declared here propagate out of then.
        switch (this.a) {
            case 5:
                return SessionReportingCoordinator.b((SessionReportingCoordinator) this.b, task);
            case 6:
                return Utils.a((CountDownLatch) this.b, task);
            case 7:
                return CrashlyticsWorker.d((Runnable) this.b, task);
            case 8:
                return CrashlyticsWorker.e((SuccessContinuation) this.b, task);
            default:
                return FirebaseRemoteConfig.e((Task) this.b, task);
        }
    }
}
