/*
 * Runs sendRemoteKey on the IO dispatcher, keeping its synchronous device calls off the calling
 * thread.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.fragment.remote

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RemoteFragment.launchRemoteKey(id: Int, isTouch: Boolean) = withContext(Dispatchers.IO) {
    sendRemoteKey(id, isTouch)
}
