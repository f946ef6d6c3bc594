/*
 * Adapts a DLNA ResultCallback to two caller lambdas; each outcome runs the caller's handler
 * first, then logs it, with the whole media item on failure and its URL on success.
 */
package ld.fire.tv.fireremote.firestick.cast.utils

import app.dlna.MediaItem2
import app.dlna.ResultCallback

class CastFileFlingCallback(
  private val error: (Int?, String?) -> (Unit),
  private val castFileRequest: MediaItem2,
  private val success: (Any?) -> (Unit)
) : ResultCallback {
  override fun error(code: Int?, message: String?) {
    error.invoke(code, message)
    AppLogger.e("cast fling fail $code $message $castFileRequest")
  }

  override fun success(result: Any?) {
    success.invoke(result)
    AppLogger.i("CastFile fling success ${castFileRequest.url}")
  }
}
