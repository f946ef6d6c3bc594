/*
 * Builds the intent that opens SubscribeNewActivity with the opening source in an "openSource"
 * extra, and either starts it directly or returns it for the caller to start.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe

import android.content.Context
import android.content.Intent

object SubscribeNewLauncher {
    fun launch(context: Context, openSource: String) {
        val intent = Intent(context, SubscribeNewActivity::class.java).apply {
            putExtra("openSource", openSource)
        }
        context.startActivity(intent)
    }

    fun getLaunchIntent(context: Context, openSource: String): Intent {
        return Intent(context, SubscribeNewActivity::class.java).apply {
            putExtra("openSource", openSource)
        }
    }
}
