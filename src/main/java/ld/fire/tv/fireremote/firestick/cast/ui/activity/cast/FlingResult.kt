/*
 * Stores every progress state and the latest error of one fling and forwards each to the handler
 * set with onItem or onError. A handler set late first gets the stored ones replayed in arrival
 * order. All four methods lock this instance, so handlers run under that lock on the caller's
 * thread, and a state emitted during a replay waits until the replay ends.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.cast

/** Progress of one fling: STATING when a first cast begins, PROGRESSING once the receiver took it. */
enum class OperationState { STATING, PROGRESSING }

enum class ErrorState { WIFI_ERR, DEVICE_NULL, IP_NULL, ADB_DEVICE_NULL, CONNECT_FAILED, FLING_FAILED }

/**
 * The states of a fling as they come; a handler set later first gets what already came.
 */
class FlingResult {
    private val items = mutableListOf<OperationState>()
    private var error: ErrorState? = null
    private var itemHandler: ((OperationState) -> Unit)? = null
    private var errorHandler: ((ErrorState) -> Unit)? = null

    @Synchronized
    fun emit(state: OperationState) {
        items.add(state)
        itemHandler?.invoke(state)
    }

    @Synchronized
    fun fail(state: ErrorState): FlingResult = apply {
        error = state
        errorHandler?.invoke(state)
    }

    @Synchronized
    fun onItem(handler: (OperationState) -> Unit): FlingResult = apply {
        // Replaces any earlier handler, which gets no further states.
        itemHandler = handler
        items.forEach(handler)
    }

    @Synchronized
    fun onError(handler: (ErrorState) -> Unit): FlingResult = apply {
        errorHandler = handler
        error?.let(handler)
    }
}
