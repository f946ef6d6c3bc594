/*
 * Wraps one of two preload callbacks as a Runnable: id 0 hands a MediaSource to
 * BasePreloadManager.a, and any other id hands a Timeline to PreloadMediaSource.e, each on the
 * stored target.
 */
package androidx.media3.exoplayer.source.preload;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.MediaSource;

public final class a_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    /**
     * Both fields are kept untyped and cast only in run(), so a target and argument that don't
     * match the id fail there, not here.
     */
    public a_2(Object target, Object argument, int classId) {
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
                BasePreloadManager.a((BasePreloadManager) target, (MediaSource) argument);
                break;
            default:
                PreloadMediaSource.e((PreloadMediaSource) target, (Timeline) argument);
                break;
        }
    }
}
