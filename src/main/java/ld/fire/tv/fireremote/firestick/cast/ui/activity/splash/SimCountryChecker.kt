/*
 * Reads the SIM's country ISO code. When one is present, it logs it, reports a country lookup from
 * the "sim" source, and stores it in the splash view model.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.splash

import android.content.Context
import android.telephony.TelephonyManager
import ld.fire.tv.fireremote.firestick.cast.utils.AdImpressionReporter
import ld.fire.tv.fireremote.firestick.cast.utils.AppLogger

/**
 * Splash SIM 国家码识别逻辑。
 */
internal class SimCountryChecker(
    private val activity: FireTVSplashActivity,
) {
    suspend operator fun invoke() {
        val tm =
            activity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val code = tm.simCountryIso
        // A null or empty code, such as when there is no SIM, leaves the view model unchanged.
        if (code.isNullOrEmpty()) {
            return
        }
        AppLogger.i("users_country by sim  country=$code")
        AdImpressionReporter.getUsersCountrySuccess("sim")
        activity.viewModel.setCountryCodeBySim(code)
    }
}
