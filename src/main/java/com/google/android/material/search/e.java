/*
 * Runnable that holds the arguments for one deferred static call. Constructor one sets a to 0, and
 * run then calls m_2.b with the target, search bar, view, app bar and flag. Constructor two sets a
 * to 1, and run passes the string, map, flag, tracker and listener to u2_2.a.
 */
package com.google.android.material.search;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.inmobi.media.X1;
import com.inmobi.media.f5_2;
import com.inmobi.media.u2_2;

import java.util.Map;

public final class e implements Runnable {
    public final int a;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final boolean b;

    public e(m_2 target, SearchBar searchBar, View view, AppBarLayout appBarLayout, boolean z) {
        this.a = 0;
        this.c = target;
        this.d = searchBar;
        this.e = view;
        this.f = appBarLayout;
        this.b = z;
    }

    public e(String str, Map map, boolean z, f5_2 tracker, X1 listener) {
        this.a = 1;
        this.c = str;
        this.d = map;
        this.b = z;
        this.e = tracker;
        this.f = listener;
    }

    @Override
    public final void run() {
        // Only the constructors set a, to 0 or 1, so default handles 1. Note that b goes last in
        // case 0 but third in case 1.
        switch (this.a) {
            case 0:
                m_2.b((m_2) this.c, (SearchBar) this.d, (View) this.e, (AppBarLayout) this.f, this.b);
                return;
            default:
                u2_2.a((String) this.c, (Map) this.d, this.b, (f5_2) this.e, (X1) this.f);
                return;
        }
    }
}
