/*
 * Asks for screen-capture consent through MediaProjectionManager. It returns the system's result
 * Intent on RESULT_OK and null for any other code. The manager is looked up lazily from the
 * constructor's context the first time createIntent runs, and the context passed to createIntent
 * is not used.
 */
package ld.fire.tv.fireremote.firestick.cast.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjectionManager
import androidx.activity.result.contract.ActivityResultContract

class ScreenCaptureContract2(val context: Context) : ActivityResultContract<Unit, Intent?>() {

    private val mediaProjectionManager: MediaProjectionManager by lazy {
        (context.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager)
    }

    override fun createIntent(context: Context, input: Unit): Intent {
        return mediaProjectionManager.createScreenCaptureIntent()
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Intent? {
        return if (resultCode == Activity.RESULT_OK) {
            intent
        } else {
            null
        }
    }
}
