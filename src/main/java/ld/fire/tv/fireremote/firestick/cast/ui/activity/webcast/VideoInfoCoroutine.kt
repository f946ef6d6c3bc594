/*
 * Looks up YouTube video info for a video id with YoutubeDownloader and adds any returned data to
 * the activity's viewModel.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.webcast

import com.github.kiulian.downloader.YoutubeDownloader
import com.github.kiulian.downloader.downloader.request.RequestVideoInfo

suspend fun videoInfoCoroutine(activity: WebCastWebActivity, videoId: String) {
    try {
        // An empty id makes no request.
        if (videoId.isNotEmpty()) {
            val downloader = YoutubeDownloader()

            val config = downloader.config

            // Zero retries, so a failed lookup is not repeated.
            config.setMaxRetries(0)

            val request = RequestVideoInfo(videoId)

            val callback = WebCastWebLoadCallback(activity)
            request.callback(callback)

            val videoInfoRes = downloader.getVideoInfo(request)

            // A null data result adds nothing.
            videoInfoRes.data()?.let { activity.viewModel.addVideo(it) }
        }
    } catch (e: Exception) {
        // Every exception is printed and swallowed, so the caller never sees a failure.
        e.printStackTrace()
    }
}
