/*
 * Runs pollCastState on the IO dispatcher and keeps the caller suspended while it loops.
 */
package ld.fire.tv.fireremote.firestick.cast.service

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 启动后台投屏状态轮询任务
 */
suspend fun FireTVCastWindowService.launchCastState() {
    withContext(Dispatchers.IO) {
        pollCastState()
    }
}
