/*
 * Runs the content-resolver file scan on the IO dispatcher, off the main thread.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.cast

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CastFileActivity.ScanFilesCoroutine(){
    withContext(Dispatchers.IO) {
        LoadFileListCoroutine()
    }
}
