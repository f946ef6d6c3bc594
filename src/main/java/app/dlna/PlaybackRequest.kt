/*
 * A playback command as a map, with seekTo present only when non-null.
 */
package app.dlna

class PlaybackRequest(val action: String, val seekTo: Long? = null) {
    fun toMap() = mutableMapOf<String, Any>().apply {
        put("action", action)
        seekTo?.let { put("seekTo", it) }
    }
}
