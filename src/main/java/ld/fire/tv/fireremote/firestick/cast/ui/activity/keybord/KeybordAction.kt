/*
 * One queued key step; the activity's queue awaits it before starting the next.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.keybord

interface KeybordAction {
    suspend fun run()
}
