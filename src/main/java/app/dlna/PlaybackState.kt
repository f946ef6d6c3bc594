/*
 * Mutable snapshot of playback type, speed, position, duration, status and visibility, compared by
 * value across all six fields.
 */
package app.dlna

class PlaybackState(
    var type: String?,
    var speed: Float = 1.0f,
    var position: Long = -1,
    var duration: Long = -1,
    var playStatus: String? = null,
    var isVisibility: Boolean=false
) {

    /**
     * Equal only when all six fields match. A null or non-PlaybackState argument falls through to
     * identity equality, which returns false.
     */
    override fun equals(other: Any?): Boolean {
        return if (other != null && other is PlaybackState) {
            type == other.type &&
                    speed == other.speed &&
                    position == other.position &&
                    duration == other.duration &&
                    playStatus == other.playStatus &&
                    isVisibility == other.isVisibility
        } else {
            super.equals(other)
        }
    }

    /**
     * Hashes the same six fields so that equal states hash alike; null strings contribute 0.
     * Because the fields are mutable, changing one alters the hash.
     */
    override fun hashCode(): Int {
        var result = type?.hashCode() ?: 0
        result = 31 * result + speed.hashCode()
        result = 31 * result + position.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + (playStatus?.hashCode() ?: 0)
        result = 31 * result + isVisibility.hashCode()
        return result
    }
}
