package ld.fire.tv.fireremote.firestick.cast.contract

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import ld.fire.tv.fireremote.firestick.cast.utils.AppLogger

class SelectPhotoContract : ActivityResultContract<Unit, Uri?>() {
    private val TAG = "SelectPhotoContract"
    override fun createIntent(context: Context, input: Unit): Intent {
        return Intent(Intent.ACTION_PICK).setType("image/*")
    }


    /**
     * resultCode is ignored; a cancelled pick usually comes back with no intent, so this yields
     * null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        AppLogger.i("$TAG pick photo result: ${intent?.data}")
        return intent?.data
    }
}
