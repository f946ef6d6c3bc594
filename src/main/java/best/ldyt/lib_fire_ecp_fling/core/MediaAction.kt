/*
 * Callers send value, not the constant's name.
 */
package best.ldyt.lib_fire_ecp_fling.core

/** Media actions of the TV's remote API (`POST /v1/media?action=<value>`). */
enum class MediaAction(val value: String) {
    Play("play"),
    Scan("scan"),
}
