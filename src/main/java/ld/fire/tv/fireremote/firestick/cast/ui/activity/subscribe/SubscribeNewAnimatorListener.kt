/*
 * On each animation end, schedules the animator to be handed to StartAnimationCoroutine.start
 * after a one-second wait.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe

import android.animation.Animator
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SubscribeNewAnimatorListener(private val activity: SubscribeNewActivity) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        // The activity's lifecycleScope cancels the pending wait if the activity is destroyed; the
        // later step switches back to main itself.
        activity.lifecycleScope. launch(Dispatchers.IO) {

            AnimationEndDelayLambda.invoke(animation)
        }
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }

}
