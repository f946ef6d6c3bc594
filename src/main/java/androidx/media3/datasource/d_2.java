/*
 * Packages one deferred call as a Callable so it can be handed to an executor or future. The
 * constructor stores a receiver, one argument and an integer kind, and call() later uses the kind
 * to pick the static method to invoke and the types to cast the two stored values to. Results and
 * exceptions of the chosen method pass straight out of call(). Because the casts happen only
 * inside call(), a receiver or argument of the wrong type for its kind is not detected until the
 * task runs, where it surfaces as a ClassCastException.
 */
package androidx.media3.datasource;

import android.net.Uri;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.s_2;
import com.github.kiulian.downloader.downloader.request.j_2;
import com.github.kiulian.downloader.downloader.request.k;
import com.github.kiulian.downloader.downloader.request.l_2;
import com.google.common.base.j3_2;
import com.google.common.util.concurrent.h0_2;
import com.google.firebase.remoteconfig.CustomSignals;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.io.InputStream;
import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function0;

import okio.i1_2;

import org.json.JSONObject;

/** Callable that runs the operation selected by {@code a} on {@code b} and {@code c}. */
public final class d_2 implements Callable {
    /**
     * Selects the case in call(); values 0 to 21 each name one operation, and every other value
     * runs the default branch.
     */
    public final int a;
    public final Object b;

    /**
     * The receiver comes first and the kind last, so new d_2(loader, bytes, 0) later runs
     * DataSourceBitmapLoader.a(loader, bytes).
     */
    public d_2(Object receiver, Object argument, int kind) {
        this.a = kind;
        this.b = receiver;
        this.c = argument;
    }

    @Override
    public final Object call() throws Exception {
        switch (this.a) {
            case 0:
                return DataSourceBitmapLoader.a((DataSourceBitmapLoader) this.b, (byte[]) this.c);
            case 1:
                return DataSourceBitmapLoader.c((DataSourceBitmapLoader) this.b, (Uri) this.c);
            case 2:
                return LottieAnimationView.a((LottieAnimationView) this.b, (String) this.c);
            case 3:
                return s_2.h((i1_2) this.b, (String) this.c);
            case 4:
                return s_2.e((InputStream) this.b, (String) this.c);
            case 5:
                // Unlike the other cases, the argument c is passed first and the receiver b
                // second.
                return s_2.i((String) this.c, (JSONObject) this.b);
            case 6:
                Object receiverText = this.b;
                Object argumentText = this.c;
                return s_2.p((String) receiverText, (String) argumentText);
            case 7:
                Object parserReceiver = this.b;
                Object parserArgument = this.c;
                return s_2.q((com.airbnb.lottie.parser.moshi.e) parserReceiver, (String) parserArgument);
            case 8:
                // Kinds 8 to 10 call the same runRequest name; the cast of c selects which
                // overload runs, so the kind must match the stored request class.
                return downloads.DownloadRequestRunner.runRequest((downloads.DownloadRequestRunner) this.b, (l_2) this.c);
            case 9:
                return downloads.DownloadRequestRunner.runRequest((downloads.DownloadRequestRunner) this.b, (k) this.c);
            case 10:
                return downloads.DownloadRequestRunner.runRequest((downloads.DownloadRequestRunner) this.b, (com.github.kiulian.downloader.downloader.request.i) this.c);
            case 11:
                return com.github.kiulian.downloader.parser.c_2.d((com.github.kiulian.downloader.parser.c_2) this.b, (com.github.kiulian.downloader.downloader.request.b_2) this.c);
            case 12:
                return com.github.kiulian.downloader.parser.c_2.c((com.github.kiulian.downloader.parser.c_2) this.b, (com.github.kiulian.downloader.downloader.request.f_2) this.c);
            case 13:
                return com.github.kiulian.downloader.parser.c_2.g((com.github.kiulian.downloader.parser.c_2) this.b, (com.github.kiulian.downloader.downloader.request.g) this.c);
            case 14:
                return com.github.kiulian.downloader.parser.c_2.b((com.github.kiulian.downloader.parser.c_2) this.b, (com.github.kiulian.downloader.downloader.request.c_2) this.c);
            case 15:
                return com.github.kiulian.downloader.parser.c_2.a((com.github.kiulian.downloader.parser.c_2) this.b, (com.github.kiulian.downloader.downloader.request.h_2) this.c);
            case 16:
                return com.github.kiulian.downloader.parser.c_2.f((com.github.kiulian.downloader.parser.c_2) this.b, (com.github.kiulian.downloader.downloader.request.e) this.c);
            case 17:
                return com.github.kiulian.downloader.parser.c_2.e((com.github.kiulian.downloader.parser.c_2) this.b, (j_2) this.c);
            case 18:
                return h0_2.c((j3_2) this.b, (Callable) this.c);
            case 19:
                return FirebaseRemoteConfig.c((FirebaseRemoteConfig) this.b, (CustomSignals) this.c);
            case 20:
                return FirebaseRemoteConfig.a((FirebaseRemoteConfig) this.b, (FirebaseRemoteConfigSettings) this.c);
            case 21:
                return ConfigCacheClient.b((ConfigCacheClient) this.b, (ConfigContainer) this.c);
            // Reached for any kind other than 0 to 21, so an out-of-range kind treats b as a
            // Callable and c as a Function0.
            default:
                return com.vungle.ads.internal.executor.i.a((Callable) this.b, (Function0) this.c);
        }
    }

    /**
     * Argument passed alongside the receiver; declared after call() but set in the constructor
     * like the other fields.
     */
    public final Object c;
}
