/*
 * Intro page built from resource ids defaulting to 0, with optional native-ad settings.
 */
package app.dlna

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class IntroductoryDate(@StringRes val title: Int = 0, @StringRes val content: Int = 0, @DrawableRes val image: Int = 0, val isFullNativeAd: Boolean = false, val nativeAdPosition: AdSpace? = null)
