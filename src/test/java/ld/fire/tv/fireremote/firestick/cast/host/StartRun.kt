/*
 * Drives the app from its launcher screen to the main screen the way a new unpaid user would, then
 * clicks through each main tab. StartFlow.toMainScreen starts the splash activity and waits past
 * its fallback. It then loops: it follows whatever screen the current one started, or, when none
 * was started, taps a known way-on button through goOn, and hands each new screen to the callback.
 * StartRun passes ScreenHost.show as that callback and shows the main screen again after each tab
 * click, naming each shot by the tab's resource entry name. The job tests reuse toMainScreen and
 * tabs to reach the main screen.
 */
package ld.fire.tv.fireremote.firestick.cast.host

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import ld.fire.tv.fireremote.firestick.cast.R
import ld.fire.tv.fireremote.firestick.cast.ui.activity.main.FireTVMainActivity
import ld.fire.tv.fireremote.firestick.cast.ui.activity.splash.FireTVSplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (see README): the launcher runs as Android would start it, the app goes on by itself to the
 * main screen (a run taps only what a new user must tap to go on), and each screen's texts are printed and a PNG
 * of it saved under target/screens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartRun {
    @Test
    fun start() {
        // Each screen met on the way, the splash included, is passed to show once; the tab loop
        // below then reuses this one main activity instance.
        val main = StartFlow.toMainScreen { ScreenHost.show(it) }
        for (tab in StartFlow.tabs) {
            main.findViewById<View>(tab).performClick()
            ScreenHost.idle(1500)
            // The suffix is the tab id's entry name, e.g. FireTVMainActivity-mainActivityChannel,
            // so each tab's output is told apart.
            ScreenHost.show(main, "FireTVMainActivity-" + main.resources.getResourceEntryName(tab))
        }
    }
}

/** The start chain as a new unpaid user goes through it. */
object StartFlow {
    /**
     * Callers tap these in this order, Remote first and Settings last.
     */
    val tabs = listOf(R.id.mainActivityRemote, R.id.mainActivityChannel, R.id.mainActivityCast, R.id.mainActivitySettings)

    /** Launcher to main screen; [onScreen] sees each screen on the way. */
    fun toMainScreen(onScreen: (Activity) -> Unit): FireTVMainActivity {
        var current: Activity = ScreenHost.start(FireTVSplashActivity::class.java, millis = 1000).get()
        onScreen(current)
        // the splash goes on after consent and the app-open ad, or after its 8 s fallback
        ScreenHost.idle(9000)
        // At most 15 hops: a chain that loops or stalls ends in the error below instead of
        // spinning forever.
        repeat(15) {
            // Checked before anything is followed, so the loop stops at the first main screen it
            // meets.
            if (current is FireTVMainActivity) return current as FireTVMainActivity
            // A started screen wins; only when the current one started nothing within 1500 ms does
            // goOn tap through it, and goOn may hand back the same activity.
            val next = ScreenHost.follow(current, millis = 1500)?.get() ?: goOn(current)
            // Identity check, so a screen that goOn returned unchanged is not reported twice.
            if (next !== current) onScreen(next)
            current = next
        }
        error("the main screen was not reached; last screen: ${current.javaClass.simpleName}")
    }

    /** A screen that waits for the user: tap its way on (a paywall's close, the onboarding's next). */
    private fun goOn(screen: Activity): Activity {
        // Tried in this order; the first id that has a shown view is tapped and the rest are not
        // looked at.
        for (id in listOf("close", "continueButton", "subscribeBack", "next")) {
            // getIdentifier gives 0 for an id name the app does not define, and that id is
            // skipped.
            val resId = screen.resources.getIdentifier(id, "id", screen.packageName)
            // the shown one: a screen may hold several views of one id (the onboarding's ad and paywall both have a close)
            val view = if (resId != 0) shown(screen.window.decorView, resId) else null
            if (view != null) {
                view.performClick()
                ScreenHost.idle(1500)
                // A tap that starts no screen returns the same screen, so the loop in toMainScreen
                // tries it again.
                ScreenHost.follow(screen, millis = 1500)?.let { return it.get() }
                return screen
            }
        }
        error("${screen.javaClass.simpleName} waits and shows no way on")
    }

    /**
     * Depth-first, pruning every subtree that is not shown, so a hidden view with the id is never
     * returned even when it comes first in the tree.
     */
    private fun shown(v: View, id: Int): View? = when {
        !v.isShown -> null
        v.id == id -> v
        else -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { shown(g.getChildAt(it), id) } }
    }
}
