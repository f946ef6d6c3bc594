/*
 * Builds the launch intent from ExternalLauncher for the given OpenTrigger. The result is the
 * showInsertAd boolean extra, whatever the result code, and it falls back to false when there is
 * no intent or no such extra.
 */
package ld.fire.tv.fireremote.firestick.cast.contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import app.dlna.OpenTrigger
import ld.fire.tv.fireremote.firestick.cast.utils.ExternalLauncher

class SubscribeContract: ActivityResultContract<OpenTrigger, Boolean>() {
    override fun createIntent(context: Context, input: OpenTrigger): Intent {
        return ExternalLauncher.getSubscribeIntent(context, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        return intent?.getBooleanExtra("showInsertAd", false) ?: false
    }
}
