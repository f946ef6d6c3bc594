package ld.fire.tv.fireremote.firestick.cast

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class CastStatePollingLauncher(private val viewModel: StreamViewModel) {
    // Polls the cast state once a second on the IO dispatcher, never returning.
    suspend fun launch() {
        withContext(Dispatchers.IO) {
            do {
                viewModel.castState()
                // delay also lets cancelling the calling coroutine end this loop, which has no
                // other exit.
                delay(1000)
            } while (true)
        }
    }
}
