/*
 * Builds and shows the app's dialogs, one factory function per situation, and forwards the user's
 * choices to caller lambdas or listener objects. Most functions show the dialog at once. The
 * loading, ADB-connect and add-IP variants also return it, so the caller can update or dismiss it
 * later, while createLoading returns a dialog that is not yet shown. The rate flow branches on
 * dialog style and star count, reports the star and can open the store.
 */
package ld.fire.tv.fireremote.firestick.cast.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import androidx.appcompat.app.AppCompatDialog
import best.ldyt.lib_fire_ecp_fling.api.FireEcpDevice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ld.fire.tv.fireremote.firestick.cast.AppAccessor
import ld.fire.tv.fireremote.firestick.cast.FireTVViewModel
import ld.fire.tv.fireremote.firestick.cast.R
import ld.fire.tv.fireremote.firestick.cast.ui.dialog.AdbConnectActionListener
import ld.fire.tv.fireremote.firestick.cast.ui.dialog.FireAdbConnectLoadingDialog
import ld.fire.tv.fireremote.firestick.cast.ui.dialog.FireAddFavWebDialog
import ld.fire.tv.fireremote.firestick.cast.ui.dialog.FireRequestPinErrorDialog
import ld.fire.tv.fireremote.firestick.cast.ui.dialog.FireTVAddDeviceWithIpDialog
import ld.fire.tv.fireremote.firestick.cast.ui.dialog.FireTVCommonDialog
import ld.fire.tv.fireremote.firestick.cast.ui.dialog.FireTVConnectDialog
import ld.fire.tv.fireremote.firestick.cast.ui.dialog.FireTVInstallDialog
import ld.fire.tv.fireremote.firestick.cast.ui.dialog.FireTVLoadingDialog
import ld.fire.tv.fireremote.firestick.cast.ui.dialog.FireTVRate2Dialog
import ld.fire.tv.fireremote.firestick.cast.ui.dialog.FireTVRateDialog
import ld.fire.tv.fireremote.firestick.cast.ui.dialog.FireTvSuccessToast
import ld.fire.tv.fireremote.firestick.cast.ui.dialog.FireTvWarningToast

object FireTVDialogs {

    /**
     * Returns the dialog without showing it, so the caller chooses when to show it;
     * showLoadingDilalog below builds the same dialog and also shows it.
     */
    fun createLoading(context: Context) : FireTVLoadingDialog {
        val dialog = FireTVLoadingDialog(context)
        dialog.setLoadingText(context.resources.getString(R.string.loading))
        return dialog
    }
fun showLoadingDilalog(context: Context): FireTVLoadingDialog {
    val dialog = FireTVLoadingDialog(context)
    dialog.setLoadingText(context.resources.getString(R.string.loading))
    dialog.show()
    return dialog
}

    private fun installAction(install: () -> Unit) = install()

   private fun connectAction(
       onSure: (Boolean) -> Unit,
       value: Boolean
   ) {

        onSure(value)
    }

    /**
     * The dialog is titled with the device name, and its Boolean result reaches onSure unchanged
     * through connectAction.
     */
    fun showConnectDialog(
        context: Context,
        device: FireEcpDevice,
        onSure: (Boolean) -> Unit
    ) =
        FireTVConnectDialog(
            context,
            device.name
        ) { value -> connectAction(onSure, value) }.show()

    fun showAddFavoriteWebDialog(
        context: Context,
        isEdit: Boolean,
        sure: (Dialog, String, String) -> Unit
    ) {
        // isEdit is passed on as showVip; the sure callback receives the dialog and two strings
        // collected by it.
        FireAddFavWebDialog(context, showVip = isEdit, sure = sure).show()
    }

    /**
     * newStyle picks the dialog; in both styles a rating above 3 is the positive path, and
     * anything up to 3 shows the warning toast.
     */
    fun showRateDialog(context: Context, newStyle: Boolean, openStore: Boolean) {
        if (newStyle) {
            // The callback gets the dialog and a Float rating, e.g. 3.5 takes the positive path
            // while 3.0 shows the warning.
            FireTVRate2Dialog(context) { dialog, f ->
                if (f > 3F) {
                    // The launcher runs in a fresh IO-dispatcher scope that is not bound to the
                    // dialog or its host.
                    CoroutineScope(Dispatchers.IO).launch {
                        RateDialogLauncher(openStore, context, dialog).invoke(this)
                    }
                } else {
                    (FireTvWarningToast(
                        context,
                        context.resources.getString(R.string.fire_tv_rate_1_3_star)
                    )).show()
                }
                // Every rating is reported, truncated to Int, e.g. 4.5 is reported as 4.
                AdImpressionReporter.firetvRateStar(f.toInt())
            }.show()
        } else {
            // The old style shows a success toast for high ratings and leaves for the store only
            // when openStore is set.
            FireTVRateDialog(context) { f ->
                if (f > 3F) {
                    (FireTvSuccessToast(
                        context,
                        context.resources.getString(R.string.fire_tv_rate_4_5_star)
                    )).show()
                    if (openStore) {
                        ExternalLauncher.launchRate(context)
                        // Recorded right after the store page is launched, so it is skipped
                        // whenever openStore is false.
                        AppAccessor.androidViewModel.setGooglePlayAppReview()
                    }
                } else {
                    (FireTvWarningToast(
                        context,
                        context.resources.getString(R.string.fire_tv_rate_1_3_star)
                    )).show()
                }
            }.show()
        }
    }

    fun showDisconnectDialog(context: Context, onSure: () -> Unit) {

        // The sure button is relabelled, and confirmation goes through a ConfirmDialogListener
        // wrapping onSure.
        FireTVCommonDialog(context, context.resources.getString(R.string.device_disconnect)).setSure(
            context.resources.getString(R.string.device_disconnect_sure)
        ).addListener(ConfirmDialogListener(onSure)).show()
    }

    fun showInstallDialog(context: Context, install: () -> Unit) {
        // The number 5 is passed to the install dialog as given; its confirm action runs install
        // through installAction.
        FireTVInstallDialog(context, 5) { installAction(install) }.show()
    }

    fun showAdbConnectLoadingDialog(
        context: Context,
        listener: AdbConnectActionListener
    ): FireAdbConnectLoadingDialog {
        // Shown before it is returned, so the caller holds a visible dialog it can later update or
        // dismiss.
        return FireAdbConnectLoadingDialog(context, listener).also { it.show() }
    }

    fun showAddIpDialog(
        context: Context,
        onSure: (String, AppCompatDialog) -> Unit,
        onHint: (AppCompatDialog) -> Unit
    ): FireTVAddDeviceWithIpDialog {
        return FireTVAddDeviceWithIpDialog(context, onSure, onHint).also { it.show() }
    }

    fun showRequestPinErrorDialog(
        context: Context,
        viaIP: () -> Unit,
        viaADB: () -> Unit,
    ) {
        // Named arguments keep viaIP and viaADB apart, since both have the type () -> Unit.
        FireRequestPinErrorDialog(context = context, viaIP = viaIP, viaADB = viaADB).show()
    }

    fun showStopCastDialog(context: Context, onSure: (FireTVCommonDialog) -> Unit) {
        // The default sure label is kept here; DialogSureListener dismisses on cancel but leaves
        // the dialog open on sure and passes it to onSure.
        val dialog = FireTVCommonDialog(context, context.resources.getString(R.string.end_cast))
        dialog.addListener(DialogSureListener(onSure)).show()
    }
    fun showRequestOverlayPermissionDialog(
        context: Activity, fireTVViewModel: FireTVViewModel
    ) {
        // The sure label is the literal "Ok" rather than a string resource;
        // OverlayPermissionListener receives the Activity and the view model.
        FireTVCommonDialog(context, context.resources.getString(R.string.request_overlay_permission)).
        setSure("Ok").addListener(OverlayPermissionListener(context, fireTVViewModel)).show()
    }

    fun showRequestFilePermissionDialog(context: Context) {
        // The sure button is labelled from a resource, and SettingsDialogListener, built from the
        // same context, handles it.
        FireTVCommonDialog(context, context.resources.getString(R.string.request_file_permission)).
        setSure(context.resources.getString(R.string.request_file_permission_go_setting)).addListener(SettingsDialogListener(context)).show()
    }
}
