/*
 * Empty view model with no state; SettingFragment reads its state elsewhere.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.fragment.setting

import androidx.lifecycle.ViewModel

class SettingViewModel : ViewModel() {
}
