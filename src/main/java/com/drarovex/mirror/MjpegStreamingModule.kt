/*
 * A thin facade over MirrorActions that exposes its client state and connect messages as flows and
 * forwards events to it. Stopping is done by queuing a StopStream event rather than tearing down
 * directly.
 */
package com.drarovex.mirror

import android.content.Context
import android.content.Intent
import com.drarovex.mirror.common.model.StreamingModuleId
import com.drarovex.mirror.internal.MirrorActions
import com.drarovex.mirror.internal.MjpegEvent
import com.drarovex.mirror.mjpeg.ClientsState
import com.drarovex.mirror.settings.MjpegSettings2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import ld.fire.tv.fireremote.firestick.cast.ConnectionActions

/** Streams the screen as MJPEG over HTTP. */
class MjpegStreamingModule(context: Context, settings: MjpegSettings2) {
    /**
     * The application context keeps the long-lived worker from holding on to an Activity.
     */
    private val actions = MirrorActions(context.applicationContext, settings)

    val mjpegStateFlow: StateFlow<ClientsState> = actions.state

    /** Connect when the first reader arrives, DisConnect when the last one leaves. */
    val connectMessageFlow: Flow<ConnectionActions> = actions.connectMessages

    /** True while the screen is being captured. */
    fun isStreaming(): Flow<Boolean> = mjpegStateFlow.map { it.isStreaming }.distinctUntilChanged()

    fun sendEvent(event: MjpegEvent) = actions.send(event)

    /**
     * Called by MirrorService after it enters the foreground, passing in the capture grant.
     */
    internal fun onForeground(projectionResult: Intent) = actions.onForeground(projectionResult)

    /** Called when this module is selected; the server starts on the "StartServer" event. */
    fun start() {}

    fun stop() = sendEvent(MjpegEvent.Intentable.StopStream("Module stopped"))

    companion object {
        // StreamingModulesManager compares requested ids against this one.
        val id = StreamingModuleId("MJPEG")
    }
}
