/*
 * Shows a toast for the outcome of a restore: a success toast when true, a warning toast when
 * false, each with its text taken from string resources.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.fragment.setting

import ld.fire.tv.fireremote.firestick.cast.R
import ld.fire.tv.fireremote.firestick.cast.ui.dialog.FireTvSuccessToast
import ld.fire.tv.fireremote.firestick.cast.ui.dialog.FireTvWarningToast

internal suspend fun SettingFragment.restoreResultAction(success: Boolean) {
    if (success) {
        FireTvSuccessToast(requireContext(), resources.getString(R.string.fire_tv_restore_success)).show()
    } else {
        FireTvWarningToast(requireContext(), resources.getString(R.string.fire_tv_restore_failed)).show()
    }
}
