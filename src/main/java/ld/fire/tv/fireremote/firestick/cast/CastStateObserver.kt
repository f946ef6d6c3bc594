/*
 * Suspends while collecting the view model's castState, passing each state to CastTypeCollector.
 */
package ld.fire.tv.fireremote.firestick.cast

class CastStateObserver(private val viewModel: StreamViewModel) {
    suspend fun observe() {
        viewModel.castState.collect(CastTypeCollector(viewModel))
    }
}
