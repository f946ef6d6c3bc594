/*
 * Hides the lifetime purchase button; the null-checked chain does nothing if the binding or view
 * is missing.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.introductory

import android.view.View

class HideLifetimeButtonLambda(private val activity: IntroductoryActivity) {
    operator fun invoke(){
        activity.binding?.sub?.subscribeLifetimeButton?.root?.visibility = View.GONE
    }
}
