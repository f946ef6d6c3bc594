package ld.fire.tv.fireremote.firestick.cast.contract

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import ld.fire.tv.fireremote.firestick.cast.utils.AppLogger

class SelectVideoContract : ActivityResultContract<Unit, Uri?>() {
    private val TAG = "SelectVideoContract"
    override fun createIntent(context: Context, input: Unit): Intent {
        return Intent(Intent.ACTION_PICK).setType("video/*")
    }


    /**
     * resultCode is ignored; a cancelled pick usually comes back with no intent, so this yields
     * null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        AppLogger.i("$TAG pick video result: ${intent?.data}")
        return intent?.data
    }
}
