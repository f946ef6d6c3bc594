/*
 * Wraps an Activity in a no-argument Kotlin function. When invoked, it calls one of three
 * ExternalLauncher store-page methods with that activity and returns the result, with the action
 * code fixed at construction deciding which method.
 */
package ld.fire.tv.fireremote.firestick.cast.utils;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

public final class ActivityValueSupplier implements Function0 {
    public final int action;
    public final Activity activity;

    public ActivityValueSupplier(Activity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.action;
        Activity activity = this.activity;
        // 0 picks the universal page, 1 the LG page, and every other code the Roku page.
        switch (i) {
            case 0:
                return ExternalLauncher.openUniversalStorePage(activity);
            case 1:
                return ExternalLauncher.openLgStorePage(activity);
            default:
                return ExternalLauncher.openRokuStorePage(activity);
        }
    }
}
