/*
 * Opens SmallSubscribeActivity with two extras, the source string under "openSource" and the flag
 * under "isRich", which the activity is expected to read back by these keys.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe

import android.content.Context
import android.content.Intent

object SmallSubscribeLauncher {
    fun launch(context: Context, openSource: String, isRich: Boolean) {
        val intent = Intent(context, SmallSubscribeActivity::class.java).apply {
            putExtra("openSource", openSource)
            putExtra("isRich", isRich)
        }
        context.startActivity(intent)
    }

    /**
     * Builds the same intent as launch but returns it unstarted, so the caller decides how to
     * start it.
     */
    fun getLaunchIntent(context: Context, openSource: String, isRich: Boolean): Intent {
        return Intent(context, SmallSubscribeActivity::class.java).apply {
            putExtra("openSource", openSource)
            putExtra("isRich", isRich)
        }
    }
}
