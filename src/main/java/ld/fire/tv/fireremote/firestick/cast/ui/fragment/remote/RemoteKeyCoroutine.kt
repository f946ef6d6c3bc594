/*
 * Sends one remote-control button press to the connected device, choosing the transport by the
 * device's type. For a FireEcpDevice each button id becomes an ECP remote action or a media-play
 * request, and the HTTP status of the returned okhttp Response decides whether the user sees the
 * disconnect message. For an AdbDevice the same ids become Android KeyEvent key codes, with no
 * result checked. In both paths a click is reported to AdImpressionReporter before the command is
 * sent, so a report is made even when sending then fails. A device of any other type, or null,
 * gets nothing sent and no message.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.fragment.remote

import android.view.KeyEvent
import best.ldyt.lib.adb.AdbDevice
import best.ldyt.lib_fire_ecp_fling.api.BaseResponse
import best.ldyt.lib_fire_ecp_fling.api.FireEcpDevice
import best.ldyt.lib_fire_ecp_fling.core.RemoteAction
import ld.fire.tv.fireremote.firestick.cast.R
import ld.fire.tv.fireremote.firestick.cast.api.GsonUtil
import ld.fire.tv.fireremote.firestick.cast.utils.AdImpressionReporter
import okhttp3.Response

/**
 * isTouch only reaches the click report for the OK and direction buttons; it never changes which
 * command is sent.
 */
suspend fun RemoteFragment.sendRemoteKey(id: Int, isTouch: Boolean) {
    try {
        // Reading the fragment's device once into a local val lets the is-checks below smart-cast
        // it and keeps one device for the whole call.
        val device = device
        if (device is FireEcpDevice) {
            // Stays null when id matches none of the buttons below, which then ends in the
            // disconnect message rather than silently doing nothing.
            var sendSyncRemoteActionResponse: Response? = null
            when (id) {
                // Forward and Backward send the same Right and Left actions as the direction pad;
                // only the reported event differs, e.g. fragmentRemoteForward and
                // fragmentRemoteRight both send RemoteAction.Right.
                R.id.fragmentRemoteForward -> {
                    //Forward
                    AdImpressionReporter.firetvClickRemoteFastForward()
                    sendSyncRemoteActionResponse =
                            device.syncRemoteAction(RemoteAction.Right)
                }

                R.id.fragmentRemoteBackward -> {
                    //Backward
                    AdImpressionReporter.firetvClickRemoteFastRewind()
                    sendSyncRemoteActionResponse =
                            device.syncRemoteAction(RemoteAction.Left)
                }

                // Play is the only ECP button sent through syncMediaPlay instead of
                // syncRemoteAction.
                R.id.fragmentRemotePlay -> {
                    //Play
                    AdImpressionReporter.clickRemotePlayPause()
                    sendSyncRemoteActionResponse =
                            device.syncMediaPlay()
                }

                // Sleep has its own ECP action here, while the ADB path below sends the power key
                // for it.
                R.id.fragmentRemoteSleep -> {
                    //Sleep
                    AdImpressionReporter.clickRemoteSleep()
                    sendSyncRemoteActionResponse =
                            device.syncRemoteAction(RemoteAction.Sleep)
                }

                R.id.fragmentRemoteBack -> {
                    //Back
                    AdImpressionReporter.clickRemoteBack()
                    sendSyncRemoteActionResponse =
                            device.syncRemoteAction(RemoteAction.Back)
                }

                R.id.fragmentRemoteHome -> {
                    //Home
                    AdImpressionReporter.clickRemoteHome()
                    sendSyncRemoteActionResponse =
                            device.syncRemoteAction(RemoteAction.Home)
                }

                R.id.fragmentRemoteMenu -> {
                    //Menu
                    AdImpressionReporter.clickRemoteMenu()
                    sendSyncRemoteActionResponse =
                            device.syncRemoteAction(RemoteAction.Menu)
                }

                // OK and the four direction buttons all report through clickRemoteButton(isTouch),
                // which receives no button id, so these reports do not say which of the five was
                // pressed.
                R.id.fragmentRemoteOK -> {
                    //Select
                    AdImpressionReporter.clickRemoteButton(isTouch)
                    sendSyncRemoteActionResponse =
                            device.syncRemoteAction(RemoteAction.Select)
                }

                R.id.fragmentRemoteRight -> {
                    //Right
                    AdImpressionReporter.clickRemoteButton(isTouch)
                    sendSyncRemoteActionResponse =
                            device.syncRemoteAction(RemoteAction.Right)
                }

                R.id.fragmentRemoteDown -> {
                    //Down
                    AdImpressionReporter.clickRemoteButton(isTouch)
                    sendSyncRemoteActionResponse =
                            device.syncRemoteAction(RemoteAction.Down)
                }

                R.id.fragmentRemoteLeft -> {
                    //Left
                    AdImpressionReporter.clickRemoteButton(isTouch)
                    sendSyncRemoteActionResponse =
                            device.syncRemoteAction(RemoteAction.Left)
                }

                R.id.fragmentRemoteUp -> {
                    //Up
                    AdImpressionReporter.clickRemoteButton(isTouch)
                    sendSyncRemoteActionResponse =
                            device.syncRemoteAction(RemoteAction.Up)
                }

                // Volume up, mute and volume down each have their own report call and ECP action.
                R.id.fragmentRemoteVolAdd -> {
                    //Vol+
                    AdImpressionReporter.clickRemoteVolumeUp1()
                    sendSyncRemoteActionResponse =
                            device.syncRemoteAction(RemoteAction.VolumeUp)
                }

                R.id.fragmentRemoteMute -> {
                    //Mute
                    AdImpressionReporter.clickMute()
                    sendSyncRemoteActionResponse =
                            device.syncRemoteAction(RemoteAction.Mute)
                }

                R.id.fragmentRemoteVolDel -> {
                    //Vol-
                    AdImpressionReporter.clickRemoteVolumeDown()
                    sendSyncRemoteActionResponse =
                            device.syncRemoteAction(RemoteAction.VolumeDown)
                }
            }
            // A null response, as when id matched no button, is treated the same as a failed
            // request.
            if (sendSyncRemoteActionResponse != null) {
                //如果请求成功code==200
                when (sendSyncRemoteActionResponse?.code) {
                    // Only 200 counts as success: the body is parsed as BaseResponse and the
                    // parsed value is not used, so nothing is shown to the user.
                    200 -> {//正常返回内容
                        GsonUtil.formatResponse(
                                sendSyncRemoteActionResponse,
                                BaseResponse::class.java
                        )
                    }

                    // 403 and every other status share one outcome: close the response to release
                    // its connection, then show the disconnect message.
                    403 -> {
                        sendSyncRemoteActionResponse?.close()
                        showDeviceMissConnect()
                    }

                    else -> {
                        sendSyncRemoteActionResponse?.close()
                        showDeviceMissConnect()
                    }
                }
            } else {
                showDeviceMissConnect()
            }
        } else if (device is AdbDevice) {
            when (id) {
                // As on ECP, Forward and Backward reuse the D-pad right and left key codes, the
                // same ones the Right and Left buttons send.
                R.id.fragmentRemoteForward -> {
                    //Forward
                    AdImpressionReporter.firetvClickRemoteFastForward()
                    device.sendKeyEvent(KeyEvent.KEYCODE_DPAD_RIGHT)
                }

                R.id.fragmentRemoteBackward -> {
                    //Backward
                    AdImpressionReporter.firetvClickRemoteFastRewind()
                    device.sendKeyEvent(KeyEvent.KEYCODE_DPAD_LEFT)
                }

                // KEYCODE_MEDIA_PLAY_PAUSE is the combined play/pause key, so this one button both
                // plays and pauses.
                R.id.fragmentRemotePlay -> {
                    //Play
                    AdImpressionReporter.clickRemotePlayPause()
                    device.sendKeyEvent(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)
                }

                // Sleep maps to KEYCODE_POWER, so the ADB path sends a power key where ECP sends
                // its Sleep action.
                R.id.fragmentRemoteSleep -> {
                    //Sleep
                    AdImpressionReporter.clickRemoteSleep()
                    device.sendKeyEvent(KeyEvent.KEYCODE_POWER)
                }

                R.id.fragmentRemoteBack -> {
                    //Back

                    AdImpressionReporter.clickRemoteBack()
                    device.sendKeyEvent(KeyEvent.KEYCODE_BACK)
                }

                R.id.fragmentRemoteHome -> {
                    //Home
                    AdImpressionReporter.clickRemoteHome()
                    device.sendKeyEvent(KeyEvent.KEYCODE_HOME)
                }

                R.id.fragmentRemoteMenu -> {
                    //Menu
                    AdImpressionReporter.clickRemoteMenu()
                    device.sendKeyEvent(KeyEvent.KEYCODE_MENU)
                }

                // OK becomes KEYCODE_DPAD_CENTER, the D-pad select key.
                R.id.fragmentRemoteOK -> {
                    //Select
                    AdImpressionReporter.clickRemoteButton(isTouch)
                    device.sendKeyEvent(KeyEvent.KEYCODE_DPAD_CENTER)
                }

                R.id.fragmentRemoteRight -> {
                    //Right
                    AdImpressionReporter.clickRemoteButton(isTouch)
                    device.sendKeyEvent(KeyEvent.KEYCODE_DPAD_RIGHT)
                }

                R.id.fragmentRemoteDown -> {
                    //Down
                    AdImpressionReporter.clickRemoteButton(isTouch)
                    device.sendKeyEvent(KeyEvent.KEYCODE_DPAD_DOWN)
                }

                R.id.fragmentRemoteLeft -> {
                    //Left
                    AdImpressionReporter.clickRemoteButton(isTouch)
                    device.sendKeyEvent(KeyEvent.KEYCODE_DPAD_LEFT)
                }

                R.id.fragmentRemoteUp -> {
                    //Up
                    AdImpressionReporter.clickRemoteButton(isTouch)
                    device.sendKeyEvent(KeyEvent.KEYCODE_DPAD_UP)
                }

                R.id.fragmentRemoteVolAdd -> {
                    //Vol+
                    AdImpressionReporter.clickRemoteVolumeUp1()
                    device.sendKeyEvent(KeyEvent.KEYCODE_VOLUME_UP)
                }

                R.id.fragmentRemoteMute -> {
                    //Mute
                    AdImpressionReporter.clickMute()
                    device.sendKeyEvent(KeyEvent.KEYCODE_VOLUME_MUTE)
                }

                R.id.fragmentRemoteVolDel -> {
                    //Vol-
                    AdImpressionReporter.clickRemoteVolumeDown()
                    device.sendKeyEvent(KeyEvent.KEYCODE_VOLUME_DOWN)
                }
            }
        }
    } catch (e: Exception) {
        // Any Exception thrown by either transport or by the response parsing is printed and then
        // shown as a lost connection.
        e.printStackTrace()
        showDeviceMissConnect()
    }
}
