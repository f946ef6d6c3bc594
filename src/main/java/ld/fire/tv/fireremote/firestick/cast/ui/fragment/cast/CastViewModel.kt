/*
 * Empty ViewModel for the cast screen; it holds no state or logic.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.fragment.cast

import androidx.lifecycle.ViewModel

class CastViewModel : ViewModel() {

}
