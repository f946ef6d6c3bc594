/*
 * Every activity that extends this class logs each lifecycle callback and stays registered with
 * ActivityStackHelper from onCreate until onDestroy. It also pauses and resumes NativeAdManager
 * along with the screen. In onCreate it registers a ConnectDeviceContract launcher, and when that
 * flow returns it calls the afterLaunchConnect hook.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.base

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import fire.tv.fireremote.firestick.cast.ad.NativeAdManager
import java.lang.ref.WeakReference
import ld.fire.tv.fireremote.firestick.cast.contract.ConnectDeviceContract
import ld.fire.tv.fireremote.firestick.cast.utils.ActivityStackHelper
import ld.fire.tv.fireremote.firestick.cast.utils.AppLogger

open class BaseActivity : AppCompatActivity() {

    /**
     * A weak reference, so the contract registered in onCreate does not keep this activity alive.
     */
    val activityReference = WeakReference<Activity>(this)

    /**
     * Set only in onCreate, so reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var launcherConnectDevice: ActivityResultLauncher<Unit>

    override fun onCreate(savedInstanceState: Bundle?) {
        AppLogger.i("onCreate:${localClassName}")
        super.onCreate(savedInstanceState)
        ActivityStackHelper.addActivity(this)
        // This must run in onCreate, because AndroidX rejects registering for a result after the
        // activity has started. The callback ignores the result value.
        launcherConnectDevice = registerForActivityResult(ConnectDeviceContract(activityReference)){
            afterLaunchConnect()
        }

    }

    override fun onDestroy() {
        AppLogger.i("onDestroy:${localClassName}")
        super.onDestroy()
        ActivityStackHelper.removeActivity(this)
    }

    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent) {
        AppLogger.i("onNewIntent:${localClassName}")
        super.onNewIntent(intent)
    }

    override fun onStop() {
        AppLogger.i("onStop:${localClassName}")
        super.onStop()
    }

    override fun onRestart() {
        AppLogger.i("onRestart:${localClassName}")
        super.onRestart()
    }

    override fun onResume() {
        AppLogger.i("onResume:${localClassName}")
        super.onResume()
        NativeAdManager.resume()
    }

    override fun onPause() {
        AppLogger.i("onPause:${localClassName}")
        NativeAdManager.pause()
        super.onPause()
    }

    /**
     * A no-op by default; subclasses override it to react once the connect-device flow has
     * returned.
     */
    open fun afterLaunchConnect(){

    }
}
