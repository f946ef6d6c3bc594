/*
 * Event types fed to the MJPEG module: a stop request, a delayed named command, and the
 * screen-capture consent outcome. Because the class is sealed, a `when` over MjpegEvent is
 * exhaustive only if it covers every one of them.
 */
package com.drarovex.mirror.internal

import android.content.Intent

/** Events sent to the MJPEG module. */
sealed class MjpegEvent {
    sealed class Intentable : MjpegEvent() {
        /** Stops the capture and the server; [reason] is logged. */
        data class StopStream(val reason: String) : Intentable()
    }
}

/** A named command run after [delayMs]; a newer one of the same [name] replaces a pending one. "StartServer" starts the HTTP server. */
data class FutureCanceller(val name: String, val delayMs: Long) : MjpegEvent()

/** The user allowed screen capture; [intent] is the MediaProjection consent result. */
data class CapturePermissionGranted(val intent: Intent) : MjpegEvent()

/** The user refused screen capture. */
object CapturePermissionDenied : MjpegEvent()
