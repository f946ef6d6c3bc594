/*
 * Sends a select press to the TV. If device is set it uses that; otherwise it sends a D-pad center
 * key event through adbDevice. If both are null nothing is sent. Any exception is printed and
 * swallowed.
 */
package ld.fire.tv.fireremote.firestick.cast.utils

import android.view.KeyEvent
import best.ldyt.lib_fire_ecp_fling.api.BaseResponse
import best.ldyt.lib_fire_ecp_fling.core.RemoteAction
import kotlinx.coroutines.CoroutineScope

class SendSelectKeyAction(private val receiver: CastController) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    try {
      if(receiver.device!=null){
        receiver.device?.remoteAction(
          RemoteAction.Select,
          RemoteActionCallback(BaseResponse::class.java)
        )
      }else receiver.adbDevice?.sendKeyEvent(KeyEvent.KEYCODE_DPAD_CENTER)
    } catch (e: java.lang.Exception) {
      e.printStackTrace()
    }
  }

}
