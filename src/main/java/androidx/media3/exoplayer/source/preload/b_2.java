/*
 * A Guava Predicate over DefaultPreloadManager.Status values: id 0 delegates to
 * SourcePreloadControl.b and any other id to SourcePreloadControl.c, returning that result
 * unchanged.
 */
package androidx.media3.exoplayer.source.preload;

import com.google.common.base.Predicate;

public final class b_2 implements Predicate {
    public final int a;

    public b_2(int classId) {
        this.a = classId;
    }

    @Override // com.google.common.base.Predicate
    public final boolean apply(Object input) {
        int classId = this.a;
        // The input must be a Status; anything else throws ClassCastException before the switch is
        // reached.
        DefaultPreloadManager.Status status = (DefaultPreloadManager.Status) input;
        switch (classId) {
            case 0:
                return DefaultPreloadManager.SourcePreloadControl.b(status);
            default:
                return DefaultPreloadManager.SourcePreloadControl.c(status);
        }
    }
}
