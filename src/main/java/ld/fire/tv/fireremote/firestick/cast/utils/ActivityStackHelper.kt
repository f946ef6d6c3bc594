/*
 * Keeps a process-wide stack of activities that callers add and remove as they come and go;
 * exitApp finishes each tracked activity and then ends the process with status 0.
 */
package ld.fire.tv.fireremote.firestick.cast.utils

import android.app.Activity

import java.util.Stack

import kotlin.system.exitProcess

/**
 * 栈管理
 */
object ActivityStackHelper {
    private val activityStack = Stack<Activity>()
    /**
     * 添加Activity
     */
    fun addActivity(activity: Activity) {
        activityStack.add(activity)
    }

    /**
     * 移除Activity
     */
    fun removeActivity(activity: Activity) {
        activityStack.remove(activity)
    }

    // 关闭所有activity
    private fun finishAllActivities() {
        activityStack.forEach {
            it?.finish()
        }
    }

    /**
     * 程序退出
     */
    fun exitApp() {
        try {
            finishAllActivities()
            // Reached only after every finish() call has returned; exitProcess does not return
            // normally.
            exitProcess(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
