/*
 * Tracks where a fragment is in its Android lifecycle by overwriting a single state field in each
 * callback, and logs every callback through AppLogger with the subclass name. It also keeps a flag
 * telling whether the fragment's view has been torn down. Subclasses read state, stateAtLeast and
 * isViewDestroy to decide whether view work is still allowed. They call launchConnect to open the
 * device connection flow from whatever activity hosts them.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.fragment.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ld.fire.tv.fireremote.firestick.cast.ui.activity.base.BaseActivity
import ld.fire.tv.fireremote.firestick.cast.utils.ExternalLauncher
import ld.fire.tv.fireremote.firestick.cast.utils.AppLogger

open class BaseFragment : Fragment() {

    /**
     * Starts false, becomes true in onDestroyView and false again in onViewCreated, so it follows
     * each view instance when the view is recreated.
     */
    var isViewDestroy = false
        private set

    /**
     * Holds only the most recent callback; it can move back as well as forward, for example from
     * onPause to onResume, and it ends as onDetach.
     */
    var state: LifecycleState = LifecycleState.create
        private set(value) {
            field = value
        }

    // True when the current state is the given one or comes after it in the order
    // onViewCreated, onResume, onPause, onStop, onDestroyView, onDestroy.
    fun stateAtLeast(state: LifecycleState): Boolean {
        // Worked case: with state onStop, asking for onPause gives true and asking for
        // onDestroyView gives false. Arguments not listed here (onAttach, onCreate, onCreateView,
        // onStart, onDetach) always give false, and once state reaches onDetach every argument
        // gives false.
        return when (state) {
            LifecycleState.onDestroy -> {
                this.state == LifecycleState.onDestroy
            }

            LifecycleState.onDestroyView -> {
                this.state == LifecycleState.onDestroy || this.state == LifecycleState.onDestroyView
            }

            LifecycleState.onStop -> {
                this.state == LifecycleState.onDestroy || this.state == LifecycleState.onDestroyView || this.state == LifecycleState.onStop
            }

            LifecycleState.onPause -> {
                this.state == LifecycleState.onDestroy || this.state == LifecycleState.onDestroyView || this.state == LifecycleState.onStop || this.state == LifecycleState.onPause
            }

            LifecycleState.onResume -> {
                this.state == LifecycleState.onDestroy || this.state == LifecycleState.onDestroyView || this.state == LifecycleState.onStop || this.state == LifecycleState.onPause || this.state == LifecycleState.onResume
            }

            LifecycleState.onViewCreated -> {
                this.state == LifecycleState.onDestroy || this.state == LifecycleState.onDestroyView || this.state == LifecycleState.onStop || this.state == LifecycleState.onPause || this.state == LifecycleState.onResume || this.state == LifecycleState.onViewCreated
            }

            else -> {
                false
            }

        }
    }

    fun launchConnect(){
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // must only be called between onAttach and onDetach.
        val activity = requireActivity()
        // A BaseActivity host supplies its own registered launcher; any other host falls back to
        // ExternalLauncher with the activity.
        val baseAc = activity as? BaseActivity
        if (baseAc != null) {
            baseAc.launcherConnectDevice.launch(Unit)
        } else {
            ExternalLauncher.launchConnectDevice(requireActivity())
        }
    }
    override fun onAttach(context: Context) {
        // Each override records the state before calling super, so code run inside the superclass
        // callback already sees the new state.
        state = LifecycleState.onAttach
        AppLogger.i("${this::class.simpleName}:onAttach")
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        state = LifecycleState.onCreate
        super.onCreate(savedInstanceState)
        AppLogger.i("${this::class.simpleName}:onCreate")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        state = LifecycleState.onCreateView
        AppLogger.i("${this::class.simpleName}:onCreateView")
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        state = LifecycleState.onDestroy
        AppLogger.i("${this::class.simpleName}:onDestroy")
        super.onDestroy()
    }

    override fun onDestroyView() {
        state = LifecycleState.onDestroyView
        AppLogger.i("${this::class.simpleName}:onDestroyView")
        // Set before super, so the flag is already true while the view is being destroyed.
        isViewDestroy = true
        super.onDestroyView()
    }

    override fun onDetach() {
        state = LifecycleState.onDetach
        AppLogger.i("${this::class.simpleName}:onDetach")
        super.onDetach()
    }

    override fun onPause() {
        state = LifecycleState.onPause
        AppLogger.i("${this::class.simpleName}:onPause")
        super.onPause()
    }

    override fun onResume() {
        state = LifecycleState.onResume
        AppLogger.i("${this::class.simpleName}:onResume")
        super.onResume()
    }

    override fun onStart() {
        state = LifecycleState.onStart
        AppLogger.i("${this::class.simpleName}:onStart")
        super.onStart()
    }

    override fun onStop() {
        state = LifecycleState.onStop
        AppLogger.i("${this::class.simpleName}:onStop")
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        state = LifecycleState.onViewCreated
        super.onViewCreated(view, savedInstanceState)
        AppLogger.i("${this::class.simpleName}:onViewCreated")
        // Cleared after super, so during super.onViewCreated the flag still holds its previous
        // value.
        isViewDestroy = false
    }
}
