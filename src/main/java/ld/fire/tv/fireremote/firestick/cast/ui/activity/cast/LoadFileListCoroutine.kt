/*
 * Queries the content URI the view model gives for the current type, turns each row into a media
 * item, hands the list to the view model, then dismisses loading on the main thread.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.cast

import app.dlna.MediaItem3
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ld.fire.tv.fireremote.firestick.cast.utils.AppLogger

suspend fun CastFileActivity.LoadFileListCoroutine(){
    val storage = viewModel.getContentResolverUri(type)
    // With no URI nothing is queried and loading is not dismissed here.
    if (storage!=null) {
        val cursor =   applicationContext.contentResolver.query(storage, null, null, null, null)
        val list = mutableListOf<MediaItem3>()
        // A null cursor still passes an empty list to the view model.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                val media = MediaItem3.createByCursor(type,cursor)
                // Skip files of 5 KB or less, and rows that give no item
                if (media != null && media.size > 5*1024) {
                    list.add(media)
                }
            }
            cursor.close()
        }
        viewModel.addFileList(this,list)

        AppLogger.i("addFileList-------------${list.size}")
        withContext(Dispatchers.Main){
            DismissLoadingCoroutine()
        }
    }
}
