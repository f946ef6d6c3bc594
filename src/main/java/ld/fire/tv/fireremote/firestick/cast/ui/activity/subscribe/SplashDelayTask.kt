package ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * SplashDelayTask 订阅页的延迟任务
 * 延迟3秒后切换到主线程执行后续任务
 *
 * @param activity 关联的订阅Activity实例
 */
class SplashDelayTask(private val activity: SubscribeActivity) {
    /**
     * 执行延迟任务
     * 协程版本的 run 方法，使用 delay 实现延迟
     */
    suspend fun run() {
        // 延迟3秒
        delay(3000)
        // 切换到主线程执行UI操作
        withContext(Dispatchers.Main) {
            // Runs on the main thread 3000 ms after start; if the calling scope is cancelled
            // during the delay, this is never reached.
            showSubscribeBack(activity)
        }
    }
}
