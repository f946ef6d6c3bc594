/*
 * Adapts ResultCallback to two lambdas for one media item. Each outcome runs its lambda first,
 * then logs the result together with the item or its URL.
 */
package ld.fire.tv.fireremote.firestick.cast.utils

import app.dlna.MediaItem2
import app.dlna.ResultCallback

class FlingCallbackAdapter(
    private val onError: (Int?, String?) -> Unit,
    private val castFileRequest: MediaItem2,
    private val onSuccess: (Any?) -> Unit
) : ResultCallback {
    override fun error(code: Int?, message: String?) {
        onError(code, message)
        AppLogger.e("cast fling fail $code $message $castFileRequest")
    }

    override fun success(result: Any?) {
        onSuccess(result)
        AppLogger.i("CastFile fling success ${castFileRequest.url}")

    }
}
