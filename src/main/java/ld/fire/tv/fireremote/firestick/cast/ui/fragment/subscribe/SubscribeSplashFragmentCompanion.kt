/*
 * Creates new SubscribeSplashFragment instances through one static factory method.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.fragment.subscribe

object SubscribeSplashFragmentCompanion {
    @JvmStatic
    fun newInstance(): SubscribeSplashFragment {
        return SubscribeSplashFragment()
    }
}
