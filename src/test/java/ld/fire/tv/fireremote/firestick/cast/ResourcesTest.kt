/*
 * Checks that the splash screen's layout inflates through its view binding under the app theme,
 * with the expected root id, an icon drawable and the app name string. Only resources are
 * involved, so none of the app's startup code runs.
 */
package ld.fire.tv.fireremote.firestick.cast

import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import ld.fire.tv.fireremote.firestick.cast.databinding.ActivityFireTvSplashBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Robolectric supplies a sandboxed Android framework, so layouts and resources load without a
 * device.
 */
@RunWith(RobolectricTestRunner::class)
// resources only: a plain Application keeps this test apart from the start chain
@Config(application = android.app.Application::class)
class ResourcesTest {
    @Test
    fun splashLayoutInflatesThroughItsBinding() {
        // The layout's theme attributes resolve against Theme_FireTV through this wrapper, not
        // against whatever theme the plain Application has.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_FireTV)
        val binding = ActivityFireTvSplashBinding.inflate(LayoutInflater.from(context))
        assertEquals(R.id.main, binding.root.id)
        // A non-null drawable shows that the icon's image resource resolved at inflation.
        assertNotNull(binding.fireTvSplashIcon.drawable)
        assertEquals("Fire TV Remote", context.getString(R.string.app_name))
    }
}
