/*
 * Casts a media item: it flings at once if the receiver is connected, else shows loading and
 * connects, letting FlingOnConnectCallback fling afterwards.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.cast

import app.dlna.MediaItem3
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CastFileActivity.FlingMediaCoroutine(castMediaFile: MediaItem3) {
    if(receiverHelper?.isConnect()==true){
        fling(castMediaFile)
        lastFlingRunnable=null
        return
    }
    // The loading text and view are shown on the main thread.
    withContext(Dispatchers.Main){
        ShowLoadingTextCoroutine()
    }

    loading?.apply {
        receiverHelper?.setLoading(this)
    }
    receiverHelper?.connect(FlingOnConnectCallback(this,castMediaFile))
    lastFlingRunnable=null
}
