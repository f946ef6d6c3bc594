/*
 * Starts WebCastWebActivity from the given context, passing the search text in the "search" extra.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.webcast

import android.content.Context
import android.content.Intent

object WebCastWebLauncher {

    fun launch(context: Context, search: String) {
        val intent = Intent(context, WebCastWebActivity::class.java)
        intent.putExtra("search", search)

        context.startActivity(intent)
    }
}
