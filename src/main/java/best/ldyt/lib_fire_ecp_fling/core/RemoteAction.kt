/*
 * Each constant's value, not its name, is sent. For example, Up sends dpad_up and VolumeUp sends
 * volume_up.
 */
package best.ldyt.lib_fire_ecp_fling.core

/** Key actions of the TV's remote API (`POST /v1/FireTV?action=<value>`). */
enum class RemoteAction(val value: String) {
    Home("home"),
    Back("back"),
    Menu("menu"),
    Select("select"),
    Up("dpad_up"),
    Down("dpad_down"),
    Left("dpad_left"),
    Right("dpad_right"),
    VolumeUp("volume_up"),
    VolumeDown("volume_down"),
    Mute("mute"),
    Sleep("sleep"),
    Backspace("backspace"),
}
