/*
 * Uses the same deferred-call pattern with a single argument: id 0 passes a
 * MediaSource.MediaPeriodId to AdsMediaSource.AdPrepareListener.b, and any other id passes an
 * AdPlaybackState to AdsMediaSource.ComponentListener.a.
 */
package androidx.media3.exoplayer.source.ads;

import androidx.media3.common.AdPlaybackState;
import androidx.media3.exoplayer.source.MediaSource;

public final class d_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    /**
     * Unlike the four-argument runnable in this package, the id comes last here, after target and
     * argument, so callers must keep that order.
     */
    public d_2(Object target, Object argument, int classId) {
        this.a = classId;
        this.b = target;
        this.c = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int classId = this.a;
        Object argument = this.c;
        Object target = this.b;
        // The class id selects which deferred call this runnable makes.
        switch (classId) {
            case 0:
                AdsMediaSource.AdPrepareListener.b((AdsMediaSource.AdPrepareListener) target, (MediaSource.MediaPeriodId) argument);
                break;
            default:
                AdsMediaSource.ComponentListener.a((AdsMediaSource.ComponentListener) target, (AdPlaybackState) argument);
                break;
        }
    }
}
