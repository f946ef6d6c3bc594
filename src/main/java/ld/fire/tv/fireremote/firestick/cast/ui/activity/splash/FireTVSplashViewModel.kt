/*
 * Declares an empty view model for the splash screen, holding no state.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.splash

import androidx.lifecycle.ViewModel

class FireTVSplashViewModel : ViewModel()
