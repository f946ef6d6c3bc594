/*
 * Starts SubscribeActivity and passes the caller-supplied openSource string as an intent extra
 * under the key "openSource".
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe

import android.content.Context
import android.content.Intent

object SubscribeLauncher {
    fun launch(context: Context, openSource: String) {
        val intent = Intent(context, SubscribeActivity::class.java)
        intent.putExtra("openSource", openSource)
        context.startActivity(intent)
    }
}
