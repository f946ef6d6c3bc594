/*
 * Returns the fragment it was built with, on every call.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.fragment.remote

import androidx.fragment.app.Fragment

class ThisFragmentProvider(private val thisFragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = thisFragment
}
