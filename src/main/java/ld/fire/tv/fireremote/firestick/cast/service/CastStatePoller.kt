/*
 * Calls castState once at once, then every 500 ms until the coroutine is cancelled.
 */
package ld.fire.tv.fireremote.firestick.cast.service

import kotlinx.coroutines.delay

/**
 * 循环轮询投屏监听状态
 */
suspend fun FireTVCastWindowService.pollCastState() {
    castState()
    while (true) {
        delay(500L)
        castState()
    }
}
