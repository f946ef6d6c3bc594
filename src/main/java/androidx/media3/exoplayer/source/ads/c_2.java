/*
 * Packages one of two static calls as a Runnable so it can run later: the constructor stores a
 * target and two arguments untyped, and run() casts them to the types the selected call needs.
 */
package androidx.media3.exoplayer.source.ads;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.MediaSource;

import com.google.common.collect.g6_2;

import java.io.IOException;

public final class c_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;

    public c_2(Object target, int classId, Object firstArg, Object secondArg) {
        this.a = classId;
        this.b = target;
        this.c = firstArg;
        this.d = secondArg;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int classId = this.a;
        Object target = this.b;
        Object firstArg = this.c;
        Object secondArg = this.d;
        // The class id selects which deferred call this runnable makes.
        switch (classId) {
            case 0:
                AdsMediaSource.AdPrepareListener.a((AdsMediaSource.AdPrepareListener) target, (MediaSource.MediaPeriodId) firstArg, (IOException) secondArg);
                break;
            default:
                // Every id other than 0 lands here. The casts are checked only when run()
                // executes, so arguments that don't match the id fail with ClassCastException
                // then, not at construction.
                ServerSideAdInsertionMediaSource.a((ServerSideAdInsertionMediaSource) target, (g6_2) firstArg, (Timeline) secondArg);
                break;
        }
    }
}
