/*
 * Starts ConnectDeviceActivity with no input. When that activity ends with RESULT_OK, it calls
 * InsertAdController.enterConnect with the held activity reference and an empty callback, and
 * other result codes do nothing. The WeakReference does not keep the activity alive.
 */
package ld.fire.tv.fireremote.firestick.cast.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import app.fire.tv.fireremote.firestick.cast.ui.activity.connect.ConnectDeviceActivity
import fire.tv.fireremote.firestick.cast.ad.InsertAdController
import java.lang.ref.WeakReference

class ConnectDeviceContract(val activity: WeakReference<Activity>) : ActivityResultContract<Unit, Unit>() {

    override fun createIntent(context: Context, input: Unit): Intent {
        return Intent(context, ConnectDeviceActivity::class.java)
    }

    override fun parseResult(resultCode: Int, intent: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            InsertAdController.enterConnect(activity) {}
        }
    }
}
