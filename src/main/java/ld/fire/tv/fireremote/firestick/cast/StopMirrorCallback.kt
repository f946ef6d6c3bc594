/*
 * Logs in Chinese whether stopping the screen mirror succeeded or failed; the result value, code
 * and message are ignored.
 */
package ld.fire.tv.fireremote.firestick.cast

import app.dlna.ResultCallback
import ld.fire.tv.fireremote.firestick.cast.utils.AppLogger

class StopMirrorCallback : ResultCallback {
    override fun success(value: Any?) {
        AppLogger.i("停止屏幕镜像成功")
    }

    override fun error(code: Int?, message: String?) {
        AppLogger.i("停止屏幕镜像失败")
    }
}
