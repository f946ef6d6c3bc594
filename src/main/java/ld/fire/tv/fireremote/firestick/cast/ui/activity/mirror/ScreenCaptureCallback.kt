package ld.fire.tv.fireremote.firestick.cast.ui.activity.mirror

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ld.fire.tv.fireremote.firestick.cast.utils.AppLogger
import ld.fire.tv.fireremote.firestick.cast.utils.CastMessageHelper
import app.dlna.ResultCallback

class ScreenCaptureCallback (private val activity: MirrorActivity2) : ResultCallback {
    override fun success(result: Any?) {
        // If screenCaptureLauncher is null, success does nothing. The reply may come on an IO
        // thread, so the capture prompt is launched on Main.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            activity.screenCaptureLauncher?.launch(Unit)
        }
    }

    override fun error(code: Int?, message: String?) {
        AppLogger.i("开启屏幕镜像失败")
        // Shown on Main inside lifecycleScope, so it is dropped if the activity is destroyed
        // first.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            CastMessageHelper.showLaunchReceiverErr(activity)
        }
    }

}
