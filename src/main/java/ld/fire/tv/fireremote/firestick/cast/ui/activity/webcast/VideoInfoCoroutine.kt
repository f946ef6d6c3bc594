package ld.fire.tv.fireremote.firestick.cast.ui.activity.webcast

import com.github.kiulian.downloader.downloader.request.j_2
import com.github.kiulian.downloader.downloader.response.c_2
import downloader.VideoDownloader
import video.VideoItemInfo

suspend fun videoInfoCoroutine(activity: WebCastWebActivity, videoId: String) {
    try {
        // An empty id skips the lookup, and nothing is added.
        if (videoId.isNotEmpty()) {
            val downloader = VideoDownloader()

            val config = downloader.config

            // No retries: a single failed fetch ends the lookup.
            config.setMaxRetries(0)

            val request = j_2(videoId)

            val callback = WebCastWebLoadCallback(activity)
            request.callback(callback)

            val videoInfoRes = downloader.getVideoInfo(request) as c_2

            (videoInfoRes.data() as VideoItemInfo?)?.let { activity.viewModel.addVideo(it) }
        }
    } catch (e: Exception) {
        // Any failure is only logged, and no video is added.
        e.printStackTrace()
    }
}
