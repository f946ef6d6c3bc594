/*
 * Returns the fragment it was built with on every call.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.fragment.setting

import androidx.fragment.app.Fragment

class ParentFragmentGetter(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
