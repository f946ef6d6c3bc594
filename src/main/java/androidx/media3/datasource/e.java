/*
 * Offers three string or header tests through one predicate type: the kind given to the
 * constructor picks which static test apply() calls and how it casts its argument.
 */
package androidx.media3.datasource;

import com.google.common.base.b2_2;

import java.util.Map;

/** Predicate whose test is selected by {@code a}. */
public final class e implements b2_2 {
    public final int a;

    public e(int kind) {
        this.a = kind;
    }

    @Override // com.google.common.base.b2_2
    public final boolean apply(Object obj) {
        switch (this.a) {
            case 0:
                return DefaultHttpDataSource.NullFilteringHeadersMap.a((Map.Entry) obj);
            case 1:
                return DefaultHttpDataSource.NullFilteringHeadersMap.b((String) obj);
            // Any kind other than 0 or 1 uses this test.
            default:
                return f_2.a((String) obj);
        }
    }
}
