/*
 * An Android service that turns a screen-capture grant into a running capture. It reads the grant
 * Intent out of its start Intent, posts an ongoing notification and enters the foreground with the
 * mediaProjection type where the API supports it. Only then does it hand the grant to the MJPEG
 * module, which starts capturing. Without a grant it stops at once.
 */
package com.drarovex.mirror

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import org.koin.android.ext.android.get
import org.koin.core.qualifier.named

/** Foreground service (type mediaProjection) that keeps the screen capture alive while mirroring. */
class MirrorService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // API 33 added the typed getParcelableExtra, and older releases use the untyped,
        // deprecated one.
        val result: Intent? = if (Build.VERSION.SDK_INT >= 33) intent?.getParcelableExtra(EXTRA_RESULT, Intent::class.java)
        else @Suppress("DEPRECATION") intent?.getParcelableExtra(EXTRA_RESULT)
        if (result == null) {
            stopSelf()
            // START_NOT_STICKY keeps the system from recreating the service with a null Intent
            // after killing it.
            return START_NOT_STICKY
        }
        val manager = getSystemService(NotificationManager::class.java)
        if (Build.VERSION.SDK_INT >= 26) {
            // Channels exist from API 26 on, and repeating the call still leaves one channel with
            // this id.
            manager.createNotificationChannel(NotificationChannel(CHANNEL, "Screen mirroring", NotificationManager.IMPORTANCE_LOW))
        }
        val notification: Notification = NotificationCompat.Builder(this, CHANNEL)
            .setSmallIcon(android.R.drawable.ic_menu_share)
            .setContentTitle("Screen mirroring")
            .setOngoing(true)
            .build()
        if (Build.VERSION.SDK_INT >= 29) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION)
        } else {
            startForeground(NOTIFICATION_ID, notification)
        }
        get<MjpegStreamingModule>(named("MjpegStreamingModule")).onForeground(result)
        return START_NOT_STICKY
    }

    companion object {
        const val EXTRA_RESULT = "projection_result"
        private const val CHANNEL = "mirror"
        private const val NOTIFICATION_ID = 7101
    }
}
