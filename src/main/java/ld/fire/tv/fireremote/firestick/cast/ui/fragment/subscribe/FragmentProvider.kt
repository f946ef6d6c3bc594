/*
 * Wraps a fragment as a no-argument function that always returns it.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.fragment.subscribe

import androidx.fragment.app.Fragment

class FragmentProvider(val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
