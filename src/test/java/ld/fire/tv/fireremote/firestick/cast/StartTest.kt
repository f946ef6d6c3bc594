/*
 * Starts the app through its launcher chain with the real FireTVApplication and reaches the main
 * screen. It then taps each bottom tab in turn. After each tap it checks that the navigation host
 * moved to that tab's destination and that the destination fragment's view is on screen.
 */
package ld.fire.tv.fireremote.firestick.cast

import androidx.navigation.fragment.NavHostFragment
import android.view.View
import ld.fire.tv.fireremote.firestick.cast.host.ScreenHost
import ld.fire.tv.fireremote.firestick.cast.host.StartFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun launcherReachesTheMainScreenAndEachTabOpens() {
        // This fails if the manifest's application class did not load, for example under a @Config
        // that swaps it.
        assertTrue(AppAccessor.application is FireTVApplication)
        val main = StartFlow.toMainScreen { }
        val host = main.supportFragmentManager.findFragmentById(R.id.main_activity_navigation) as NavHostFragment
        // These are zipped by position with StartFlow.tabs, so they must follow the same tab
        // order. zip stops at the shorter list, so an extra tab would go unchecked.
        val destinations = listOf(R.id.fireTVMainRemote, R.id.fireTVMAinChannel, R.id.fireTVMainCast, R.id.fireTVMainSetting)
        StartFlow.tabs.zip(destinations).forEach { (tab, destination) ->
            main.findViewById<View>(tab).performClick()
            // The idle lets the click's navigation and fragment transaction finish before the
            // checks read them.
            ScreenHost.idle(1000)
            assertEquals(destination, host.navController.currentDestination?.id)
            assertTrue(host.childFragmentManager.primaryNavigationFragment?.view?.isShown == true)
        }
    }
}
