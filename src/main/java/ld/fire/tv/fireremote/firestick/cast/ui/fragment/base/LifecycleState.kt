/*
 * Lists the fragment lifecycle callbacks in the order Android calls them, with create ahead of
 * them.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.fragment.base

/** The last lifecycle callback a BaseFragment went through. */
enum class LifecycleState {
    create, onAttach, onCreate, onCreateView, onViewCreated, onStart, onResume, onPause, onStop, onDestroyView, onDestroy, onDetach
}
