/*
 * Holds photo and video links added by callers, exposed as LiveData, along with a count of how
 * many of the two lists are non-empty and a flow of the current URL. Each add method is
 * synchronized and builds a fresh list from the last-posted backing copy, then stores and posts
 * it, so concurrent callers do not lose each other's additions. cleanWebCastLinks empties both
 * lists, and hasLinks is recomputed whenever either list posts.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.webcast

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.dlna.JsonModel
import app.dlna.MediaFrame
import app.dlna.VideoLink
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import com.github.kiulian.downloader.model.videos.VideoInfo

class WebCastWebViewModel : ViewModel() {
    /**
     * Starts as an empty string. tryEmit on a StateFlow always succeeds, and a URL equal to the
     * current one is not re-emitted.
     */
    private val _url = MutableStateFlow("")
    val url: Flow<String> = _url
    /**
     * Initial values go through postValue, so they reach observers later on the main thread rather
     * than at construction.
     */
    private val _hasLinks: MediatorLiveData<Int> = MediatorLiveData<Int>().apply { postValue(0) }
    val hasLinks: LiveData<Int> = _hasLinks
    private val _photoLinks: MutableLiveData<List<MediaFrame>> =
        MutableLiveData<List<MediaFrame>>().apply { postValue(ArrayList()) }
    val photoLinks: LiveData<List<MediaFrame>> = _photoLinks

    private val _videoLinks: MutableLiveData<List<VideoLink>> =
        MutableLiveData<List<VideoLink>>().apply { postValue(ArrayList()) }
    val videoLinks: LiveData<List<VideoLink>> = _videoLinks

    // The lists last posted: the WebView reports requests from its own threads, faster than posts
    // are delivered, so each addition builds on these rather than on the delivered value.
    private var photos: List<MediaFrame> = ArrayList()
    private var videos: List<VideoLink> = ArrayList()

    private val _webLinks = MutableLiveData<List<JsonModel>>()
    val webLinks: LiveData<List<JsonModel>> = _webLinks

    init {
        // hasLinks holds how many of the photo and video lists are non-empty
        _hasLinks.also {
            // For example, one photo and no videos gives 1, and both lists non-empty gives 2.
            it.addSource(photoLinks) {
                var count = 0
                if (it.isNotEmpty()) {
                    count++
                }
                if (_videoLinks.value?.isNotEmpty() == true) {
                    count++
                }
                _hasLinks.postValue(count)
            }
        }.also {
            it.addSource(videoLinks) {
                var count = 0
                if (_photoLinks.value?.isNotEmpty() == true) {
                    count++
                }
                if (it.isNotEmpty()) {
                    count++
                }
                _hasLinks.postValue(count)
            }
        }
    }

    @Synchronized
    fun addImage(images: List<String>) {
        // A new list is built each time, so a list already posted to observers is never changed
        // under them.
        val newList: ArrayList<MediaFrame> = ArrayList()
        newList.addAll(photos)
        images.forEach {
            // Only http and https addresses are kept; anything else, such as a data: URI, is
            // dropped without notice.
            if (it.startsWith("http://") || it.startsWith("https://"))
                newList.add(
                    MediaFrame(
                        name = "<unknown>",
                        address = it,
                        width = -1,
                        height = -1,
                    )
                )
        }
        photos = newList
        _photoLinks.postValue(newList)
    }

    @Synchronized
    fun addVideo(videos: VideoInfo) {
        val newList: ArrayList<VideoLink> = ArrayList()
        newList.addAll(this.videos)
        // The title falls back to an empty string when details are missing.
        val title = videos.details()?.title() ?: ""
        try {
            // A live entry is added only when details exist and both live flags are true. A throw
            // here is logged and skipped, so the format entries below are still added.
            if (videos.details() != null && videos.details().isLive && videos.details().isLiveContent) {
                newList.add(
                    VideoLink(
                        name = title,
                        address = videos.details().liveUrl(),
                        videoQuality = "",
                        width = -1,
                        height = -1,
                        isLive = true,
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        videos.videoWithAudioFormats()?.forEach {
            // Each format has its own try, so one failing format drops only its own entry.
            try {
                newList.add(
                    VideoLink(
                        name = title,
                        address = it.url(),
                        videoQuality = it.videoQuality().toString(),
                        width = it.width().toInt(),
                        height = it.height().toInt()
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // distinctBy keeps the first link per address, and older entries come first. An address
        // already stored wins over the same address from this call, and duplicates left by the
        // string overload collapse too.
        newList.distinctBy { it.address }.also { this.videos = it; _videoLinks.postValue(it) }
    }

    @Synchronized
    fun cleanWebCastLinks() {
        // The backing lists are reset along with the posted ones, so the next add starts from
        // empty.
        videos = ArrayList()
        photos = ArrayList()
        _videoLinks.postValue(ArrayList())
        _photoLinks.postValue(ArrayList())
    }

    fun updateUrl(url: String) {
        _url.tryEmit(url)
    }

    /**
     * Unlike the VideoInfo overload, this one does not dedupe by address.
     */
    @Synchronized
    fun addVideo(videos: List<String>) {
        val newList: ArrayList<VideoLink> = ArrayList()
        newList.addAll(this.videos)
        videos.forEach {
            // Applies the same http and https filter as addImage.
            if (it.startsWith("http://") || it.startsWith("https://"))
                newList.add(
                    VideoLink(
                        name = "<unknown>",
                        address = it,
                        videoQuality = "",
                        width = -1,
                        height = -1
                    )
                )
        }
        this.videos = newList
        _videoLinks.postValue(newList)
    }
}
