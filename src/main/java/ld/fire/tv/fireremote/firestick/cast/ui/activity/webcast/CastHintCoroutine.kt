/*
 * Shows the cast hint message, then hides the receiver loading indicator.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.webcast

import ld.fire.tv.fireremote.firestick.cast.utils.CastMessageHelper

suspend fun castHintCoroutine(activity: WebCastWebActivity) {
    CastMessageHelper.showCastHint(activity)
    activity.receiverHelper.dismissLoading()
}
