/*
 * Starts the given Animator, adding no behaviour of its own.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe

import android.animation.Animator

internal object StartAnimationCoroutine {

    fun start(animation: Animator) {
        animation.start()
    }
}
