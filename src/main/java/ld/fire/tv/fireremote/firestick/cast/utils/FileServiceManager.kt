package ld.fire.tv.fireremote.firestick.cast.utils

import android.annotation.SuppressLint
import android.app.Activity
import app.server.FileServer
import ld.fire.tv.fireremote.firestick.cast.AppAccessor

/**
 * Holds a single file server for the process. Its port is saved in the "FireTVSetting" cache, so
 * later starts try the same port first.
 */
object FileServiceManager {

    private val mmkv: PreferenceCache by lazy {
        getSettingCache()
    }

    private fun getSettingCache(): PreferenceCache = AppAccessor.getCacheUtil("FireTVSetting")

    @SuppressLint("StaticFieldLeak")
    private var fileServer: FileServer? = null
    private var port: Int = -1

    /**
     * Get the port of the file service
     */
    val fileServicePort: Int
        get() = port

    /**
     * Start the file service

     * @param activity the activity
     * @return the port of the file service, -1 if file service start failed
     */
    fun startFileService(activity: Activity): Int {
        // Already serving: answer its port.
        fileServer?.let { if (it.isAlive) return it.listeningPort }
        // Makes up to 20 attempts. It returns -1 if none of them starts the server.
        var startTime = 0
        while (startTime < 20) {
            try {
                if (fileServer == null) {
                    // The port stored from an earlier run is tried first, with 8080 when none is
                    // stored.
                    port = mmkv.getInt("fileServerPort", 8080)
                    // A stored port that is taken is replaced by a free one.
                    if (PortUtil.isPortInUse(port)) {
                        port = PortUtil.findAvailablePort()
                    }
                    // -1 means no port was found, so no server is created this attempt and the
                    // loop tries again.
                    if (port != -1) {
                        mmkv.put("fileServerPort", port)
                        fileServer = FileServer(activity.applicationContext, port)
                    }
                }
                // Only a server that isn't running yet is started and returned.
                if (fileServer != null && !fileServer!!.isAlive) {
                    fileServer?.start()
                    // Prefers the port the server actually bound, and falls back to the requested
                    // one.
                    return fileServer?.listeningPort ?: port
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Drops the failed instance so the next attempt builds a new server.
                fileServer = null
            }
            startTime++
        }
        return -1
    }
}
