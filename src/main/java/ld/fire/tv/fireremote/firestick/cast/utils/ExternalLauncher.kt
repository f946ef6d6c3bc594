/*
 * Builds and starts intents that leave the current screen: internal screens, the companion apps
 * named in the constants, the Play Store, web pages, email and sharing. It also shows or hides the
 * soft keyboard. Most outward launches check resolveActivity first, and show a FireTvWarningToast
 * with the no_web_app string when nothing can handle the intent or the start throws. Companion-app
 * launches go through launchOtherApp, which falls back to the Play Store app and then to a
 * callback that opens the store web page. Both subscribe methods apply one country rule, using
 * AppAccessor's view model and RemoteAdConfig, to pick a subscribe screen.
 */
package ld.fire.tv.fireremote.firestick.cast.utils

import ld.fire.tv.fireremote.firestick.cast.AppAccessor

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import java.util.Locale
import ld.fire.tv.fireremote.firestick.cast.FireTVApplication
import ld.fire.tv.fireremote.firestick.cast.FireTVViewModel
import ld.fire.tv.fireremote.firestick.cast.R
import app.fire.tv.fireremote.firestick.cast.ui.activity.connect.ConnectDeviceActivity
import app.fire.tv.fireremote.firestick.cast.ui.activity.connect.HowToFindIpActivity
import app.fire.tv.fireremote.firestick.cast.ui.activity.connect.HowToOpenAdbActivity
import ld.fire.tv.fireremote.firestick.cast.ui.activity.introductory.IntroductoryActivity
import ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe.SmallSubscribeLauncher
import ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe.SubscribeNewLauncher
import ld.fire.tv.fireremote.firestick.cast.ui.dialog.FireTvWarningToast
import app.ads.RemoteAdConfig
import app.dlna.OpenTrigger

/**
 * Holds no mutable state, only the constants at its end, so its methods have no required call
 * order.
 */
object ExternalLauncher {

    /**
     * Final fallback of launchLGInGooglePlay, reached only after both the direct launch and the
     * Play Store app failed; it opens the web store page for LG_TV_PACKAGE.
     */
    private fun launchLgStore(activity: Activity) {
        val uri = Uri.parse("https://play.google.com/store/apps/details?id=$LG_TV_PACKAGE")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        try {
            // A null resolveActivity means no browser or store app can show the URL, so the toast
            // is shown instead of starting the intent.
            if (intent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(intent)
            } else {
                FireTvWarningToast(activity, activity.getString(R.string.no_web_app)).show()
            }
        } catch (e: Exception) {
            FireTvWarningToast(activity, activity.getString(R.string.no_web_app)).show()
            e.printStackTrace()
        }
    }

    /**
     * Same flow as launchLgStore, for ROKU_TV_PACKAGE.
     */
    private fun launchRokuStore(activity: Activity) {
        val uri = Uri.parse("https://play.google.com/store/apps/details?id=$ROKU_TV_PACKAGE")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        try {
            if (intent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(intent)
            } else {
                FireTvWarningToast(activity, activity.getString(R.string.no_web_app)).show()
            }
        } catch (e: Exception) {
            FireTvWarningToast(activity, activity.getString(R.string.no_web_app)).show()
            e.printStackTrace()
        }
    }

    /**
     * Same flow as launchLgStore, for UNIVERSAL_TV_PACKAGE.
     */
    private fun launchUniversalStore(activity: Activity) {
        val uri = Uri.parse("https://play.google.com/store/apps/details?id=$UNIVERSAL_TV_PACKAGE")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        try {
            if (intent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(intent)
            } else {
                FireTvWarningToast(activity, activity.getString(R.string.no_web_app)).show()
            }
        } catch (e: Exception) {
            FireTvWarningToast(activity, activity.getString(R.string.no_web_app)).show()
            e.printStackTrace()
        }
    }

    /**
     * Hides the soft keyboard for the window the view belongs to, with flags 0 meaning no extra
     * hide conditions; the call is skipped when no InputMethodManager is available.
     */
    fun closeKeyboard(view: View) {
        Log.i("UniversalLaunch", "closeKeyboard")
        val imm = ContextCompat.getSystemService(view.context, InputMethodManager::class.java)
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Returns, without starting it, the intent that launchSubscribe would start, so the two must
     * keep the same rule. The small offer is possible only when a country code exists and
     * canshowSmallSubscribe is true. For example, "us" becomes "US"; with richSubscribeSwitch on
     * and "US" in richCountry, the small offer gets true. Otherwise, with poorSubscribeSwitch on
     * and "US" absent from notPoorCountry, it gets false. Every other case falls to
     * SubscribeNewLauncher.
     */
    fun getSubscribeIntent(context: Context, openSource: OpenTrigger): Intent {
        val androidViewModel: FireTVViewModel = AppAccessor.androidViewModel
        val countryCode = androidViewModel.getCountryCode()
        val richSwitch = RemoteAdConfig.richSubscribeSwitch
        val poorSwitch = RemoteAdConfig.poorSubscribeSwitch
        val richCountry = RemoteAdConfig.richCountry
        val notRichCountry = RemoteAdConfig.notPoorCountry
        AppLogger.i("launchSubscribe countryCode:$countryCode richSwitch:$richSwitch poorSwitch:$poorSwitch")
        AppLogger.i("launchSubscribe richCountry:$richCountry")
        AppLogger.i("launchSubscribe notPoorCountry:$notRichCountry")

        if (countryCode != null && androidViewModel
                .canshowSmallSubscribe()
        ) {
            AppLogger.i("launchSubscribe")
            if (RemoteAdConfig.richSubscribeSwitch) {
                // Locale.ROOT keeps the uppercasing independent of the device language, so the
                // lists must hold uppercase codes to match.
                val countryCodeUpperCase = countryCode.uppercase(Locale.ROOT)
                if (richCountry.contains(countryCodeUpperCase)) {
                    return SmallSubscribeLauncher.getLaunchIntent(
                        context,
                        openSource.openSource,
                        true
                    )
                }
            }
            if (RemoteAdConfig.poorSubscribeSwitch) {
                val countryCodeUpperCase = countryCode.uppercase(Locale.ROOT)
                // The negation makes notPoorCountry an exclusion list: when the switch is on, an
                // empty list lets every country through.
                if (!notRichCountry.contains(countryCodeUpperCase)) {
                    return SmallSubscribeLauncher.getLaunchIntent(
                        context,
                        openSource.openSource,
                        false
                    )
                }
            }
        }
        // Reached when there is no country code, the view model declines the small offer, or
        // neither switch branch matched.
        return SubscribeNewLauncher.getLaunchIntent(context, openSource.openSource)
    }

    fun launchConnectDevice(activity: Activity) = activity.startActivity(
        Intent(
            activity, ConnectDeviceActivity::class.java
        )
    )

    /**
     * The body starts with device info; for example, model "X" on Android 13 gives
     * "X_Android13_33" followed by the feedback prompt. Returns true only when a handler resolved
     * and the start returned, and false when there is no handler or on any exception, so the
     * caller can react.
     */
    fun launchEmail(activity: Activity): Boolean {
        try {
            val email = Intent(Intent.ACTION_SEND)
            var androidMobileInfo = Build.MODEL
            androidMobileInfo += "_Android" + Build.VERSION.RELEASE + "_" + Build.VERSION.SDK_INT
            val emailMessage = "\r\n\tMy Feedback："
            val appName = activity.resources.getString(R.string.app_name)
            // message/rfc822 asks for apps that handle email messages rather than any text sender.
            email.type = "message/rfc822"
            email.putExtra(Intent.EXTRA_SUBJECT, "$appName 1.1.4")
            // EXTRA_EMAIL takes an array of recipient addresses.
            email.putExtra(Intent.EXTRA_EMAIL, arrayOf("cs@vendor.example"))
            email.putExtra(Intent.EXTRA_TEXT, androidMobileInfo + emailMessage)
            if (email.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(email)
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Takes a plain Context, unlike the activity-only page launchers, and uses the same toast
     * fallback as they do.
     */
    fun launchFaq(context: Context) {
        try {
            val uri = Uri.parse("https://vendor.example/PhoneFireTVFAQ")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            } else {
                FireTvWarningToast(context, context.getString(R.string.no_web_app)).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FireTvWarningToast(context, context.getString(R.string.no_web_app)).show()
        }
    }

    fun launchHowToFindIp(context: Context) = context.startActivity(
        Intent(
            context, HowToFindIpActivity::class.java
        )
    )

    fun launchHowToOpenAdb(context: Context) = context.startActivity(
        Intent(
            context, HowToOpenAdbActivity::class.java
        )
    )

    /**
     * Tries the installed companion app first; if it is missing, launchOtherApp tries the Play
     * Store app, and only when that also fails does launchLgStore try the web page.
     */
    fun launchLGInGooglePlay(activity: Activity) {
        launchOtherApp(activity, LG_TV_PACKAGE, LG_TV_MAIN_ACTIVITY) {
            launchLgStore(activity)
        }
    }

    /**
     * Launch chain: the explicit component, then the Play Store app page for the same package,
     * then error. Only ActivityNotFoundException from the first start triggers the fallback, and
     * any other exception there propagates to the caller. error runs only when the store start
     * throws.
     */
    fun launchOtherApp(context: Context, packageName: String, activityName: String, error: (() -> Unit)) {
        try {
            val intent = Intent()
            intent.setClassName(packageName, activityName)
            // NEW_TASK lets the start work from a non-Activity context and puts the other app in
            // its own task; MULTIPLE_TASK allows a new task even when one for it already exists.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            try {
                val appStore = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$packageName")
                )
                // Pinning the Play Store package keeps other apps from answering the market URI;
                // without that app the start throws and error runs.
                appStore.setPackage("com.android.vending")
                context.startActivity(appStore)
            } catch (ignored: Exception) {
                error()
            }
        }
    }

    /**
     * Same resolve-then-toast pattern as the store page helpers, for the privacy policy page.
     */
    fun launchPrivacyPolicy(activity: Activity) {
        try {
            val uri = Uri.parse("http://vendor.example/privacypolicy.html")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            if (intent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(intent)
            } else {
                FireTvWarningToast(activity, activity.getString(R.string.no_web_app)).show()
            }
        } catch (e: Exception) {
            FireTvWarningToast(activity, activity.getString(R.string.no_web_app)).show()
            e.printStackTrace()
        }
    }

    /**
     * Opens this app's own store page in the Play Store app. Only ActivityNotFoundException leads
     * to the https fallback in any browser, and the toast appears when that also fails.
     */
    fun launchRate(context: Context) {
        try {
            val appStore = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + context.packageName)
            )
            appStore.setPackage("com.android.vending")
            context.startActivity(appStore)
        } catch (e: ActivityNotFoundException) {
            val uri = Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            try {
                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent)
                } else {
                    FireTvWarningToast(context, context.getString(R.string.no_web_app)).show()
                }
            } catch (ex: Exception) {
                FireTvWarningToast(context, context.getString(R.string.no_web_app)).show()
                ex.printStackTrace()
            }
        }
    }

    fun launchRokuInGooglePlay(activity: Activity) {
        launchOtherApp(activity, ROKU_TV_PACKAGE, ROKU_TV_MAIN_ACTIVITY) {
            launchRokuStore(activity)
        }
    }

    /**
     * Shares a fixed store link as plain text, built from a literal application id rather than
     * context.packageName. Returns true only if some app accepted the send intent.
     */
    fun launchShare(activity: Activity): Boolean {
        try {
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            val url = "https://play.google.com/store/apps/details?id=ld.fire.tv.fireremote.firestick.cast"
            shareIntent.putExtra(Intent.EXTRA_TEXT, url)
            shareIntent.type = "text/plain"
            if (shareIntent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(shareIntent)
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Starts the screen chosen by the same rule as getSubscribeIntent. Each small-offer branch
     * returns right after launching, so SubscribeNewLauncher starts only when neither branch
     * matched.
     */
    fun launchSubscribe(context: Context, openSource: OpenTrigger) {
        val androidViewModel: FireTVViewModel = AppAccessor.androidViewModel
        val countryCode = androidViewModel.getCountryCode()
        val richSwitch = RemoteAdConfig.richSubscribeSwitch
        val poorSwitch = RemoteAdConfig.poorSubscribeSwitch
        val richCountry = RemoteAdConfig.richCountry
        val notRichCountry = RemoteAdConfig.notPoorCountry
        // These logged values are read once here, while the branches below read RemoteAdConfig
        // again.
        AppLogger.i("launchSubscribe countryCode:$countryCode richSwitch:$richSwitch poorSwitch:$poorSwitch")
        AppLogger.i("launchSubscribe richCountry:$richCountry")
        AppLogger.i("launchSubscribe notPoorCountry:$notRichCountry")

        if (countryCode != null && androidViewModel
                .canshowSmallSubscribe()
        ) {
            AppLogger.i("launchSubscribe")
            if (RemoteAdConfig.richSubscribeSwitch) {
                val countryCodeUpperCase = countryCode.uppercase(Locale.ROOT)
                if (richCountry.contains(countryCodeUpperCase)) {
                    SmallSubscribeLauncher.launch(context, openSource.openSource, true)
                    return
                }
            }
            if (RemoteAdConfig.poorSubscribeSwitch) {
                val countryCodeUpperCase = countryCode.uppercase(Locale.ROOT)
                if (!notRichCountry.contains(countryCodeUpperCase)) {
                    SmallSubscribeLauncher.launch(context, openSource.openSource, false)
                    return
                }
            }
        }
        SubscribeNewLauncher.launch(context, openSource.openSource)
    }

    fun launchSubscribeSplash(context: Context) = context.startActivity(
        Intent(
            context,
            IntroductoryActivity::class.java
        )
    )

    fun launchTermsOfUse(activity: Activity) {
        try {
            val uri = Uri.parse("http://vendor.example/termsofuse.html")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            if (intent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(intent)
            } else {
                FireTvWarningToast(activity, activity.getString(R.string.no_web_app)).show()
            }
        } catch (e: Exception) {
            FireTvWarningToast(activity, activity.getString(R.string.no_web_app)).show()
            e.printStackTrace()
        }
    }

    fun launchUniversalInGooglePlay(activity: Activity) {
        launchOtherApp(activity, UNIVERSAL_TV_PACKAGE, UNIVERSAL_TV_MAIN_ACTIVITY) {
            launchUniversalStore(activity)
        }
    }

    /**
     * Opens the system app-details page through a "package:<name>" URI. There is no try/catch, so
     * a missing settings handler throws to the caller.
     */
    fun openAppSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", context.packageName, null)
        context.startActivity(intent)
    }

    /**
     * SHOW_IMPLICIT is a hint the system may decline; the call is skipped when no
     * InputMethodManager is available.
     */
    fun showKeyboard(view: View) {
        Log.i("UniversalLaunch", "showKeyboard")
        val im = ContextCompat.getSystemService(view.context, InputMethodManager::class.java)
        if (im != null) im.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }



    /**
     * Package and entry-activity pairs that launchOtherApp uses to start each companion app
     * directly. The package part also builds the store URIs, so both values of a pair must match
     * the installed app.
     */
    const val LG_TV_PACKAGE = "ldyt.tvremote.lg.control"
    const val LG_TV_MAIN_ACTIVITY = "ldyt.tvremote.lg.control.ui.SplashPageActivity"
    const val ROKU_TV_PACKAGE = "best.ldyt.controller"
    const val ROKU_TV_MAIN_ACTIVITY = "best.ldyt.remote.roku_tv.ui.activity.SplashPageActivity"
    const val UNIVERSAL_TV_PACKAGE = "ldyt.tvremote.free.universal.control"
    const val UNIVERSAL_TV_MAIN_ACTIVITY =
        "ldyt.tvremote.free.universal.control.ui.splash.InitActivity"
}
