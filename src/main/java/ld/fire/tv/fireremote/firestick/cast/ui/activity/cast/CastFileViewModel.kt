/*
 * Holds the cast screen's state as LiveData: the media list, its folder names, the play position,
 * the receiver's PlaybackState and the item being cast. addFileList stores the list and derives
 * the folder names, and getFiles later filters that stored list by one of those names. flingMedia
 * validates Wi-Fi, the device and the receiver IP, then casts on an IO coroutine and reports the
 * outcome through the FlingResult it returns at once.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.cast

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import ld.fire.tv.fireremote.firestick.cast.utils.CastController
import ld.fire.tv.fireremote.firestick.cast.utils.FileServiceManager
import ld.fire.tv.fireremote.firestick.cast.utils.WifiUtil
import app.dlna.MediaItem3
import app.dlna.MediaType
import app.dlna.PlaybackState
import java.io.File
import ld.fire.tv.fireremote.firestick.cast.R

class CastFileViewModel : ViewModel() {
    /**
     * Not exposed; only getFiles reads it. Because postValue is applied later on the main thread,
     * a read straight after addFileList may still see the previous list.
     */
    private val _fileList = MutableLiveData<List<MediaItem3>>()

    private val _directoryNames = MutableLiveData<List<String>>()
    val directoryNames: LiveData<List<String>> = _directoryNames

    /**
     * Starts at 0, visible once the posted value is applied.
     */
    private val _playPosition: MutableLiveData<Long> = MutableLiveData<Long>().apply { postValue(0L) }
    val playPosition: LiveData<Long> = _playPosition

    private val _castState: MutableLiveData<PlaybackState> = MutableLiveData()
    val castState: LiveData<PlaybackState> = _castState

    private val _castMediaFile = MutableLiveData<MediaItem3>()
    val castMediaFile: LiveData<MediaItem3> = _castMediaFile

    /**
     * 添加媒体数据
     *
     * @param context 上下文，用于访问资源
     * @param fileList 媒体文件列表
     */
    fun addFileList(context: Context, fileList: List<MediaItem3>) {
        // 使用集合来存储唯一的文件夹名
        val uniqueDirectories = mutableSetOf<String>()
        // Duplicate ids are skipped when collecting folders, but the full list, duplicates
        // included, is still stored.
        val seenIds = mutableSetOf<Long>()
        val folders = mutableListOf<String>()

        for (mediaFile in fileList) {
            // 使用媒体文件ID来确保唯一性
            if (seenIds.add(mediaFile.id)) {
                // 提取文件夹名
                val directoryName = File(mediaFile.path).parentFile?.name ?: "Unknown"

                // 确保目录名唯一
                if (uniqueDirectories.add(directoryName)) {
                    folders.add(directoryName)
                }
            }
        }

        // An empty input yields an empty folder list with no "all" entry.
        if (folders.size>0){
            folders.add(0, context.resources.getString(R.string.all))
        }

        // 设置媒体文件列表和目录名列表
        _fileList.postValue(fileList)
        _directoryNames.postValue(folders)
    }

    /**
     * 根据不同的媒体类型返回对应的内容提供器 URI
     *
     * @return 内容提供器的 URI
     */
    fun getContentResolverUri(type: MediaType): Uri? {
        // Any other MediaType returns null.
        return when (type) {
            MediaType.video -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            MediaType.image -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            MediaType.audio -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            else -> null
        }
    }

    // 获取指定文件夹的媒体文件列表
    fun getFiles(context: Context, directoryName: String): List<MediaItem3> {
        // The "all" label from addFileList returns the stored list itself, unfiltered.
        if (directoryName == context.resources.getString(R.string.all)) {
            return _fileList.value ?: mutableListOf()
        }
        val filteredFiles = mutableListOf<MediaItem3>()
        _fileList.value?.forEach { mediaFile ->
            val currentDirectory = File(mediaFile.path).parentFile?.name ?: "Unknown"
            // Uses the same parent-name rule as addFileList, so "Unknown" selects the files that
            // have no parent folder.
            if (currentDirectory == directoryName) {
                filteredFiles.add(mediaFile)
            }
        }

        return filteredFiles
    }


    fun getReceiverStatus(): Boolean {
        // Returns false until a state has been posted.
        return _castState.value?.isVisibility ?: false
    }

    fun shouldNotCastFile(): Boolean {
        // True only for the exact type "WebMirror".
        return _castState.value?.type == "WebMirror"
    }

    fun setCastMediaFile(file: MediaItem3?) {
        _castMediaFile.postValue(file)
    }


    fun setCastState(castStatus: PlaybackState) {
        _castState.postValue(castStatus)
    }

    fun setPlayPosition(position: Long) {
        _playPosition.postValue(position)
    }

    /**
     * Casts item through the controller: the phone's file server serves it and the receiver is
     * told its URL. A null item only clears the cast file. STATING is emitted when nothing was
     * cast before (last == null).
     */
    fun flingMedia(item: MediaItem3?, last: MediaItem3? = null, controller: CastController? = null): FlingResult {
        // Posted before any check, so the cast file changes even when the cast then fails.
        setCastMediaFile(item)
        val result = FlingResult()
        if (item == null) return result
        // A missing controller or a missing context both fail as DEVICE_NULL.
        val context = controller?.context ?: return result.fail(ErrorState.DEVICE_NULL)
        if (!WifiUtil.checkWifi(context)) return result.fail(ErrorState.WIFI_ERR)
        // Either a device or an adbDevice is enough to pass.
        if (controller.device == null && controller.adbDevice == null) return result.fail(ErrorState.DEVICE_NULL)
        if (controller.receiver?.getIp() == null) return result.fail(ErrorState.IP_NULL)
        if (last == null) result.emit(OperationState.STATING)
        // The result is returned before this finishes, and later states are emitted from the IO
        // thread.
        viewModelScope.launch(Dispatchers.IO) {
            // A port of -1 means the server is not running; it is started only when the context is
            // an Activity.
            if (FileServiceManager.fileServicePort == -1 && context is Activity) {
                FileServiceManager.startFileService(context)
            }
            val done = CompletableDeferred<Int?>()
            // Success completes with 200, and an error completes with its code or -1 when the code
            // is null.
            controller.castFile(item, { done.complete(200) }, { code, _ -> done.complete(code ?: -1) })
            // After 15 seconds with no callback the value is null, which falls to FLING_FAILED; a
            // 401 code maps to CONNECT_FAILED.
            when (withTimeoutOrNull(15_000) { done.await() }) {
                200 -> result.emit(OperationState.PROGRESSING)
                401 -> result.fail(ErrorState.CONNECT_FAILED)
                else -> result.fail(ErrorState.FLING_FAILED)
            }
        }
        return result
    }
}
