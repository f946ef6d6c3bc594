/*
 * Builds the Intent that opens CastFileActivity, passing the media type's type value and the
 * isCastWindow flag, false by default, as extras.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.cast

import android.content.Context
import android.content.Intent
import app.dlna.MediaType

object CastFileIntentFactory {

    fun getLaunchIntent(context: Context, type: MediaType, isCastWindow: Boolean = false): Intent {
        val intent = Intent(context, CastFileActivity::class.java)
        intent.putExtra("type", type.type)
        intent.putExtra("isCastWindow", isCastWindow)
        return intent
    }
}
