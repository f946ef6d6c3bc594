/*
 * Lists playback commands, each carrying the string that becomes a PlaybackRequest's action.
 */
package app.dlna

enum class PlaybackAction(private val action: String) {
    PLAY("play"),
    PAUSE("pause"),
    PLAY_PAUSE("play_pause"),
    STOP("stop"),
    SEEK("seek"),
    BACKWARD("backward"),
    FORWARD("forward"),
    LAST_ONE("last_one"),
    NEXT_ONE("next_one"),
    VOLUME_UP("volume_up"),
    VOLUME_DOWN("volume_down"),
    VOLUME_MUTE("volume_mute"),
    ;

    /**
     * Passes seekTo through unchanged for any action; leaving it null keeps it out of the request
     * map.
     */
    fun toRequest(seekTo: Long? = null) = PlaybackRequest(action, seekTo)
}
