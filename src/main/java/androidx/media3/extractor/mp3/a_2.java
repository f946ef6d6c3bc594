/*
 * One class answers many callback interfaces, and each instance carries an int id that its
 * switching methods use to pick a static target: extractor factories, several activities'
 * window-inset handlers, paid-event callbacks, animation updates and calls into y. Methods without
 * a switch ignore the id and always forward to one fixed static method. The same id means
 * different things per interface, so an id only makes sense for the interface the instance is
 * handed to: id 5 builds Ac4Extractor.a() in createExtractors but routes to CastFileActivity in
 * onApplyWindowInsets.
 */
package androidx.media3.extractor.mp3;

import consent.ConsentFormError;
import consent.ConsentFormLoadFailureListener;

import android.animation.ValueAnimator;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.metadata.id3.Id3Decoder;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.mp4.Mp4Extractor;
import androidx.media3.extractor.ogg.OggExtractor;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.ts.Ac3Extractor;
import androidx.media3.extractor.ts.Ac4Extractor;
import androidx.media3.extractor.ts.AdtsExtractor;
import androidx.media3.extractor.ts.PsExtractor;
import androidx.media3.extractor.ts.TsExtractor;
import androidx.media3.extractor.wav.WavExtractor;

import best.ldyt.ad_google.AdManager;
import best.ldyt.ad_google.ConsentManager;
import best.ldyt.lib_fire_ecp_fling.api.FireEcpDevice;

import com.amazon.whisperplay.fling.media.controller.RemoteMediaPlayer;
import com.google.android.datatransport.runtime.m0_2;
import com.google.android.datatransport.runtime.scheduling.persistence.v_2;
import com.google.android.datatransport.runtime.scheduling.persistence.y;
import com.google.android.gms.ads.AdInspectorError;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnAdInspectorClosedListener;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.internal.u_2;
import com.google.android.material.shape.d_2;
import com.google.android.material.shape.r_2;

import events.EventCallback;

import java.util.Map;
import java.util.concurrent.Future;

import transport.TransportCallback;

import fire.tv.fireremote.firestick.cast.ad.FullScreenNativeAdManager;
import fire.tv.fireremote.firestick.cast.ad.InterstitialLoadCallback2;
import fire.tv.fireremote.firestick.cast.ad.NativeAdManager;
import ld.fire.tv.fireremote.firestick.cast.ui.activity.ad.FullScreenNativeAdActivity;
import ld.fire.tv.fireremote.firestick.cast.ui.activity.cast.CastFileActivity;
import app.fire.tv.fireremote.firestick.cast.ui.activity.connect.ConnectDeviceActivity;
import app.fire.tv.fireremote.firestick.cast.ui.activity.connect.HowToFindIpActivity;
import app.fire.tv.fireremote.firestick.cast.ui.activity.connect.HowToOpenAdbActivity;
import ld.fire.tv.fireremote.firestick.cast.ui.activity.introductory.IntroductoryActivity;
import ld.fire.tv.fireremote.firestick.cast.ui.activity.keybord.KeybordActivity;
import ld.fire.tv.fireremote.firestick.cast.ui.activity.main.FireTVMainActivity;
import ld.fire.tv.fireremote.firestick.cast.ui.activity.mirror.FireTVMirrorCastActivity;
import ld.fire.tv.fireremote.firestick.cast.ui.activity.mirror.MirrorActivity2;
import ld.fire.tv.fireremote.firestick.cast.ui.activity.splash.FireTVSplashActivity;
import ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe.SmallSubscribeActivity;
import ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe.SubscribeActivity;
import ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe.SubscribeNewActivity;
import ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe.splash.SubscribeSplashActivity;
import ld.fire.tv.fireremote.firestick.cast.ui.activity.webcast.WebCastSearchActivity;
import ld.fire.tv.fireremote.firestick.cast.ui.activity.webcast.WebCastWebActivity;

import logging.LogPrinter;
import logging.Logger;

// Shared callback implementation; the class id picks the target of each call.
public final class a_2 implements Id3Decoder.FramePredicate, ExtractorsFactory, OnAdInspectorClosedListener, ConsentFormLoadFailureListener, RemoteMediaPlayer.FutureListener, LogPrinter, TransportCallback, EventCallback, v_2, r_2, u_2, OnPaidEventListener, NativeAd.OnNativeAdLoadedListener, OnApplyWindowInsetsListener, ActivityResultCallback {
    /**
     * Fixed at construction and read by every switching method. Nothing checks its range, so an id
     * outside a method's cases takes that method's default branch.
     */
    public final int a;

    public a_2(int classId) {
        this.a = classId;
    }

    /**
     * Ids 16 to 24 each pick one call, and every other id reaches y.y with a Cursor. The input's
     * expected type follows the id: Throwable for 16 and 19, SQLiteDatabase for 18 and 24, and
     * Cursor for the rest.
     */
    @Override // com.google.android.datatransport.runtime.scheduling.persistence.v_2
    public Object apply(Object input) {
        switch (this.a) {
            case 16:
                return y.r((Throwable) input);
            case 17:
                // The boolean from moveToNext is boxed to Boolean to fit the Object return, so the
                // caller learns whether the cursor moved to another row.
                return ((Cursor) input).moveToNext();
            case 18:
                return y.n((SQLiteDatabase) input);
            case 19:
                return y.e((Throwable) input);
            case 20:
                return y.q((Cursor) input);
            case 21:
                return y.m((Cursor) input);
            case 22:
                return y.c((Cursor) input);
            case 23:
                return y.j((Cursor) input);
            case 24:
                return y.k((SQLiteDatabase) input);
            default:
                return y.y((Cursor) input);
        }
    }

    @Override // com.google.android.material.shape.r_2
    public d_2 apply(d_2 input) {
        return MaskableFrameLayout.a(input);
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public Extractor[] createExtractors() {
        switch (this.a) {
            case 1:
                return FragmentedMp4Extractor.b();
            case 2:
                return Mp4Extractor.c();
            case 3:
                return OggExtractor.a();
            case 4:
                return Ac3Extractor.a();
            case 5:
                return Ac4Extractor.a();
            case 6:
                return AdtsExtractor.a();
            case 7:
                return PsExtractor.a();
            case 8:
                return TsExtractor.a();
            default:
                return WavExtractor.a();
        }
    }

    @Override // androidx.media3.extractor.metadata.id3.Id3Decoder.FramePredicate
    public boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        // Ignores the id and lets Mp3Extractor.b decide for each ID3 frame, given the major
        // version and the four frame-id values.
        return Mp3Extractor.b(majorVersion, id0, id1, id2, id3);
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean enabled) {
        // The switch has only a default branch, so every id passes this instance and the flag to
        // androidx.media3.extractor.c_2.b and returns whatever it gives back.
        switch (this.a) {
            default:
                return androidx.media3.extractor.c_2.b(this, enabled);
        }
    }

    @Override // com.amazon.whisperplay.fling.media.controller.RemoteMediaPlayer.FutureListener
    public void futureIsNow(Future future) {
        // Every instance forwards the completed Future to FireEcpDevice.initFuture regardless of
        // id.
        FireEcpDevice.initFuture(future);
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object result) {
        // The result is cast to Boolean, so a result of any other type throws ClassCastException
        // here.
        MirrorActivity2.onEmptyResult((Boolean) result);
    }

    @Override // com.google.android.gms.ads.OnAdInspectorClosedListener
    public void onAdInspectorClosed(AdInspectorError adInspectorError) {
        AdManager.logInspectorError(adInspectorError);
    }

    @Override // com.google.android.material.internal.u_2
    public void onAnimationUpdate(ValueAnimator valueAnimator, View view) {
        // Ids 27 and 28 both call v_2.d, and every other id calls v_2.a with the same animator and
        // view.
        switch (this.a) {
            case 27:
                com.google.android.material.internal.v_2.d(valueAnimator, view);
                return;
            case 28:
                com.google.android.material.internal.v_2.d(valueAnimator, view);
                return;
            default:
                com.google.android.material.internal.v_2.a(valueAnimator, view);
                return;
        }
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Each id from 4 to 20 except 14 names one activity's handler, whose returned insets are
        // passed back as they are. Id 14, anything below 4 and anything above 20 reach the
        // WebCastWebActivity default.
        switch (this.a) {
            case 4:
                return FullScreenNativeAdActivity.applyWindowInsets(view, windowInsetsCompat);
            case 5:
                return CastFileActivity.applyWindowInsets(view, windowInsetsCompat);
            case 6:
                return ConnectDeviceActivity.applyWindowInsets(view, windowInsetsCompat);
            case 7:
                return HowToFindIpActivity.applySystemBarPadding(view, windowInsetsCompat);
            case 8:
                return HowToOpenAdbActivity.applyWindowInsets(view, windowInsetsCompat);
            case 9:
                return IntroductoryActivity.applySystemBarInsets(view, windowInsetsCompat);
            case 10:
                return KeybordActivity.applyWindowInsets(view, windowInsetsCompat);
            case 11:
                return FireTVMainActivity.applyWindowInsets(view, windowInsetsCompat);
            case 12:
                return FireTVMirrorCastActivity.applyWindowInsets(view, windowInsetsCompat);
            case 13:
                return MirrorActivity2.applySystemBarPadding(view, windowInsetsCompat);
            case 15:
                return FireTVSplashActivity.applyWindowInsets(view, windowInsetsCompat);
            case 16:
                return SmallSubscribeActivity.applyWindowInsets(view, windowInsetsCompat);
            case 17:
                return SubscribeActivity.applySystemBarInsets(view, windowInsetsCompat);
            case 18:
                return SubscribeNewActivity.onApplyInsets(view, windowInsetsCompat);
            case 19:
                return SubscribeSplashActivity.applyWindowInsets(view, windowInsetsCompat);
            case 20:
                return WebCastSearchActivity.applyWindowInsets(view, windowInsetsCompat);
            default:
                return WebCastWebActivity.applySystemBarInsets(view, windowInsetsCompat);
        }
    }

    @Override
    public void onConsentFormLoadFailure(ConsentFormError consentFormError) {
        // Ignores the id and hands the error to ConsentManager.onConsentFormLoadFailed.
        ConsentManager.onConsentFormLoadFailed(consentFormError);
    }

    @Override // com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
    public void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdManager.onNativeAdLoaded(nativeAd);
    }

    @Override // com.google.android.gms.ads.OnPaidEventListener
    public void onPaidEvent(AdValue adValue) {
        // Id 0 reports through FullScreenNativeAdManager and id 1 through
        // InterstitialLoadCallback2, while every other id goes to NativeAdManager. Each AdValue
        // reaches exactly one of them.
        switch (this.a) {
            case 0:
                FullScreenNativeAdManager.reportAdRevenue(adValue);
                return;
            case 1:
                InterstitialLoadCallback2.onPaidEvent(adValue);
                return;
            default:
                NativeAdManager.onPaidEvent(adValue);
                return;
        }
    }

    @Override
    public void onSchedule(Exception error) {
        // Every instance hands the scheduling exception to m0_2.a, whatever its id.
        m0_2.a(error);
    }

    @Override
    public void print(int priority, String tag, CharSequence message, Throwable throwable) {
        // Passes all four log arguments unchanged to Logger.log and ignores the id.
        Logger.log(priority, tag, message, throwable);
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public ExtractorsFactory setSubtitleParserFactory(SubtitleParser.Factory factory) {
        // With only a default branch, every id delegates to c_2.c with this factory and the parser
        // factory.
        switch (this.a) {
            default:
                return androidx.media3.extractor.c_2.c(this, factory);
        }
    }

    @Override
    public Object shouldRetry(Object input, Object result) {
        // Both arguments are cast to the cct package's b_2 and c_2 types before cct.d_2.b decides,
        // so other types throw ClassCastException.
        return com.google.android.datatransport.cct.d_2.b((com.google.android.datatransport.cct.b_2) input,
                (com.google.android.datatransport.cct.c_2) result);
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public Extractor[] createExtractors(Uri uri, Map map) {
        // Like the no-argument form, every id defers to c_2.a with this factory, the Uri and the
        // map.
        switch (this.a) {
            default:
                return androidx.media3.extractor.c_2.a(this, uri, map);
        }
    }
}
