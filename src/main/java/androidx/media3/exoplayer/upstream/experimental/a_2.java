/*
 * Serves two roles from one object. As a v_2 function over a SQLiteDatabase it forwards to y.i or
 * y.u with the stored long. As a bandwidth sample-eviction function it passes the stored long, a
 * Clock and the sample deque to SlidingWeightedAverageBandwidthStatistic.a.
 */
package androidx.media3.exoplayer.upstream.experimental;

import android.database.sqlite.SQLiteDatabase;

import androidx.media3.common.util.Clock;

import com.google.android.datatransport.runtime.k0_2;
import com.google.android.datatransport.runtime.scheduling.persistence.v_2;
import com.google.android.datatransport.runtime.scheduling.persistence.y;

import java.util.Deque;

public final class a_2 implements SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction, v_2 {
    public final int a;
    public final long b;
    public final Object c;

    public a_2(int classId, long value, Object target) {
        this.a = classId;
        this.b = value;
        this.c = target;
    }

    @Override // com.google.android.datatransport.runtime.scheduling.persistence.v_2
    public final Object apply(Object input) {
        int classId = this.a;
        long value = this.b;
        Object target = this.c;
        switch (classId) {
            case 1:
                return y.i(value, (k0_2) target, (SQLiteDatabase) input);
            default:
                // Ids 0 and 2 both land here, including every instance from the two-argument
                // constructor, which fixes id 2 and so needs c to be a y.
                return y.u((y) target, value, (SQLiteDatabase) input);
        }
    }

    @Override // androidx.media3.exoplayer.upstream.experimental.SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction
    public final boolean shouldEvictSample(Deque deque) {
        // This path ignores the id and casts c to Clock, so it needs an instance built with a
        // Clock as its target.
        Clock clock = (Clock) this.c;
        return SlidingWeightedAverageBandwidthStatistic.a(this.b, clock, deque);
    }

    public a_2(y store, long value) {
        this.a = 2;
        this.c = store;
        this.b = value;
    }
}
