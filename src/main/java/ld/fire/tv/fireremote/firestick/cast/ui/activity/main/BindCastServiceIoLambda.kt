/*
 * Runs BindCastServiceLambda on the IO dispatcher, suspending the caller until its waits and
 * binding finish.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.main

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 绑定服务
 */
class BindCastServiceIoLambda(private val activity: FireTVMainActivity) {
    suspend fun run() = withContext(Dispatchers.IO) {
        BindCastServiceLambda(activity).run()
    }
}
