/*
 * Coordinates casting to a TV receiver app: it launches or installs the app, sends media requests
 * to it and polls its playback state. Media goes out either as a local file or as a link or image.
 * A local file is served from the phone's file service at an http URL whose key is recorded in the
 * cache store. A link or image is converted to MediaItem2. Both paths check Wi-Fi, start state
 * polling, then hand the request to the receiver and answer through callbacks. startState runs a
 * once-per-second loop that calls castState, which forwards only changed states to statusChange.
 * After cancel, the scope is dead and nothing more launches through it.
 */
package ld.fire.tv.fireremote.firestick.cast.utils

import android.content.Context
import best.ldyt.lib.adb.AdbDevice
import best.ldyt.lib_fire_ecp_fling.api.FireEcpDevice
import app.dlna.MediaItem2
import app.dlna.MediaItem3
import app.dlna.JsonModel
import app.dlna.MediaFrame
import app.dlna.MediaType
import app.dlna.PlaybackRequest
import app.dlna.PlaybackState
import app.dlna.ResultCallback
import app.dlna.VideoLink
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ld.fire.tv.fireremote.firestick.cast.AppAccessor
import ld.fire.tv.fireremote.firestick.cast.FireTVViewModel
import ld.fire.tv.fireremote.firestick.cast.R
import ld.fire.tv.fireremote.firestick.cast.api.GsonUtil
import ld.fire.tv.fireremote.firestick.cast.ui.dialog.FireTVLoadingDialog

class CastController(
    val context: Context,
    val source: String = "cast",
    device: FireEcpDevice? = null,
    adbDevice: AdbDevice? = null,
    receiver: ReceiverUtil? = null,
    val statusChange: (PlaybackState) -> Unit
) {

    var device: FireEcpDevice? = device
    var adbDevice: AdbDevice? = adbDevice
    var receiver: ReceiverUtil? = receiver
    /**
     * Every coroutine the controller starts lives here; once cancel() ends the scope it cannot
     * launch again, so the controller is not reusable afterwards.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)
    /**
     * Handle of the polling loop; startState checks it so that at most one loop runs at a time.
     */
    private var stateJob: Job? = null
    val mmkv = AppAccessor.getCacheUtil("FireEcpFile")
    private var loadingDialog: FireTVLoadingDialog? = null
    val loading: FireTVLoadingDialog?
        get() = loadingDialog
    /**
     * The last state passed to the listener; castState compares each new state with it to drop
     * repeats.
     */
    var lastStatus: PlaybackState? = null
        private set
    /** What the pending launch runs once the receiver shows; kept for a relaunch after install. */
    private var pendingLaunch: () -> Unit = {}
    val fireTVViewModel: FireTVViewModel by lazy { AppAccessor.androidViewModel }

    fun setLoading(loading: FireTVLoadingDialog) {
        this.loadingDialog = loading
    }

    /** Installs the receiver app: the install service, or the store page over ADB. */
    fun installReceiver() {
        scope.launch(Dispatchers.IO) { ReceiverInstallTask(this@CastController).run() }
    }

    /** The install dialog; when it is done the receiver is looked for and launched again. */
    fun showInstallDialog() {
        if (loading?.isShowing == true) {
            loading?.dismiss()
        }
        FireTVDialogs.showInstallDialog(context) { launchReceiver() }
    }

    /** Checks the receiver app is installed, launches it and runs afterLaunch once it shows. */
    fun launchReceiver(afterLaunch: () -> Unit) {
        // Stored so that launchReceiver() with no argument, as the install dialog calls it, reruns
        // the same follow-up.
        pendingLaunch = afterLaunch
        scope.launch(Dispatchers.IO) { launchReceiverCoroutine(afterLaunch) }
    }

    fun launchReceiver() = launchReceiver(pendingLaunch)

    suspend fun receiverLaunchFail() = ReceiverLaunchFailLambda(this).invoke(scope)

    suspend fun receiverLaunchFailReset() = ReceiverLaunchFailResetLambda(this).invoke(scope)

    suspend fun receiverLaunchFailRetry() = ReceiverLaunchFailRetryLambda(this).invoke(scope)

    /**
     * A link keeps its name and address, while an image uses its address as both name and URL; any
     * other model gives null, which castLink reports as an error.
     */
    private fun JsonModel.toMediaItem2(): MediaItem2? = when (this) {
        is VideoLink -> {
            MediaItem2(
                this.name,
                this.address,
                MediaType.video.type
            )
        }

        is MediaFrame -> {
            MediaItem2(
                this.address,
                this.address,
                MediaType.image.type
            )
        }

        else -> null
    }

    /** Polls until the receiver shows (its state is visible), then runs onReady; gives up after 10 s. */
    fun waitReceiver(onReady: () -> Unit) {
        startState()
        val task = scope.launch(Dispatchers.IO) { waitForReceiver(onReady) }
        scope.launch(Dispatchers.IO) { transferReceiverAfterDelay(task) }
    }

    /**
     * Polling stops first, then the scope cancel also ends any launch or wait still running.
     */
    fun cancel() {
        stopState()
        scope.cancel()
    }

    fun castAction(
        request: PlaybackRequest,
        receiverApiCallBack: ResultCallback
    ) {
        // Local copy so the null check and the call see the same value even if the property is
        // reassigned between them.
        val receiver = receiver
        if (receiver != null) {
            receiver.castAction(request, receiverApiCallBack)
        } else {
            // With no receiver the callback gets a null code and null message, the same convention
            // used by castFile, castLink and connect.
            receiverApiCallBack.error(null, null)
        }
    }

    suspend fun castFile(
        mediaFile: MediaItem3,
        resultCallback: (Any?) -> Unit,
        errorCallback: (Int?, String?) -> Unit
    ) {
        // Checks run in order: an empty address gives the no-Wi-Fi tip, a port of -1 gives the
        // cast hint, then a failing Wi-Fi check gives the same hint. Each failure returns without
        // calling either callback.
        val wifiIpAddress = WifiUtil.getWifiIpAddress(context)
        if (wifiIpAddress.isEmpty()) {
            withContext(Dispatchers.Main) {
                SystemToastHelper.showTip(R.string.remote_no_wifi)
            }
            return
        }
        val fileServicePort = FileServiceManager.fileServicePort
        if (fileServicePort == -1) {
            withContext(Dispatchers.Main) {
                SystemToastHelper.showTip(R.string.remote_hint_cast)
            }
            return
        }
        if (WifiUtil.checkWifi(context).not()) {
            withContext(Dispatchers.Main) {
                SystemToastHelper.showTip(R.string.remote_hint_cast)
            }
            return
        }
        val request = createFileRequest(mediaFile, wifiIpAddress, fileServicePort)

        // Polling starts before the request is sent so the state changes that follow the cast
        // reach statusChange.
        this.startState()
        val receiver = this.receiver
        if (receiver != null) {
            receiver.castFile(request, object : ResultCallback {
                override fun error(code: Int?, msg: String?) {
                    errorCallback.invoke(code, msg)
                }

                override fun success(msg: Any?) {
                    resultCallback(msg)
                }
            })
        } else errorCallback.invoke(null, null)
    }

    suspend fun castLink(
        model: JsonModel,
        onSuccess: (Any?) -> Unit,
        onError: (Int?, String?) -> Unit
    ) {
        val wifiIpAddress = WifiUtil.getWifiIpAddress(context)
        if (wifiIpAddress.isEmpty()) {
            withContext(Dispatchers.Main) {
                SystemToastHelper.showTip(R.string.remote_no_wifi)
            }
            return
        }
        if (WifiUtil.checkWifi(context).not()) {
            withContext(Dispatchers.Main) {
                SystemToastHelper.showTip(R.string.remote_hint_cast)
            }
            return
        }
        val request = model.toMediaItem2()

        this.startState()
        val receiver = this.receiver
        if (receiver != null && request != null) {
            receiver.castFile(request, object : ResultCallback {
                override fun error(code: Int?, msg: String?) {
                    onError.invoke(code, msg)
                }

                override fun success(msg: Any?) {
                    onSuccess(msg)
                }
            })
        } else onError.invoke(null, null)
    }

    /**
     * Get current play status
     */
    suspend fun castState(onStatus: (PlaybackState) -> Unit) {
        val receiver = receiver ?: return
        // When disconnected, a reconnect starts with empty callbacks and nothing is reported; the
        // next poll tick tries again.
        if (!receiver.isConnect()) {
            this.receiver?.connectWithoutIgnore(object : ResultCallback {
                override fun error(code: Int?, msg: String?) {
                }

                override fun success(msg: Any?) {
                }
            })
            return
        }
        // A null answer is reported as a "None" state that is not visible.
        val status = this.receiver?.asynCastState() ?: PlaybackState("None", isVisibility = false)
        AppLogger.i("ReceiverHelper castState ${GsonUtil.formatObjectToString(status)}")
        // Only changes get through: if the receiver reports the same state on five ticks, onStatus
        // runs once. Equality is PlaybackState's own equals.
        if (lastStatus != null && status == lastStatus) return

        lastStatus = status
        onStatus(status)
    }

    //检查连接状态，
    fun checkReceiverAndLaunch(afterLaunch: () -> Unit) {
        this.startState()
        // Fast path: with the API check passing and a live connection, afterLaunch runs at once on
        // the caller's thread and no dialog appears.
        if (receiver?.checkApi() == true && receiver?.isConnect() == true) {
            afterLaunch()
            return
        }
        loading?.apply {
            setLoadingText(context.resources.getString(R.string.fire_tv_check_receiver))
        }
        loading?.show()
        launchReceiverWithHome(afterLaunch)
    }

    /** Sends Home, then launches the receiver app and runs afterLaunch once it shows. */
    fun launchReceiverWithHome(afterLaunch: () -> Unit) {
        scope.launch(Dispatchers.IO) { sendHomeKeyCoroutine(afterLaunch) }
    }

    fun connect(receiverApiCallBack: ResultCallback) {
        val receiver = receiver
        if (receiver != null) {
            receiver.connect(receiverApiCallBack)
        } else {
            receiverApiCallBack.error(null, null)
        }
    }

    fun dismissLoading() {
        loading?.dismiss()
    }

    fun disConnect() {
        receiver?.disConnect()
    }

    fun isConnect(): Boolean {
        return receiver?.isConnect() == true
    }

    fun createFileRequest(
        castMediaFile: MediaItem3,
        ip: String,
        port: Int
    ): MediaItem2 {
        val name = castMediaFile.name
        val extensionName = FormatUtils.getExtensionName(name)
        // For "clip.mp4" the key is the MD5 of "clip.mp4" plus ".mp4"; a name with no extension
        // gives the bare hash. The cache keeps the content URI under the key and the type under
        // key_type, and the URL ends in the same key.
        val fileKey = FormatUtils.md5Java(name) + (if (extensionName == null) "" else ".$extensionName")
        mmkv.put(fileKey, castMediaFile.contentUri.toString())
        mmkv.put(fileKey + "_type", castMediaFile.type)
        val fileUrl = "http://$ip:$port/file/$fileKey"

        val thumbUrl = castMediaFile.getThumbUri()
        val thumbName = castMediaFile.getThumbName()
        // The thumbnail is stored the same way under its name as given, with its type prefixed
        // "thumb_".
        mmkv.put(thumbName, thumbUrl.toString())
        mmkv.put(thumbName + "_type", "thumb_${castMediaFile.type}")
        val thumbUrl2 = "http://$ip:$port/file/$thumbName"
        return MediaItem2(
            name,
            fileUrl,
            castMediaFile.type,
            thumbUrl2,
            castMediaFile.artist,
            castMediaFile.album,
            true
        )
    }


    fun startState() {
        // Repeated calls from castFile, castLink, waitReceiver and checkReceiverAndLaunch do
        // nothing while a loop is running, so loops never stack.
        if (stateJob?.isActive == true) return
        // The receiver is asked over the network, so off the main thread.
        stateJob = scope.launch(Dispatchers.IO) {
            while (isActive) {
                castState {
                    statusChange.invoke(it)
                }
                // One poll per second; each tick makes at most one listener call.
                delay(1000)
            }
        }
    }

    fun stopState() {
        // stateJob keeps its finished Job, so a later startState sees it inactive and starts a
        // fresh loop, unless cancel() has ended the scope.
        if (stateJob?.isActive == true) {
            stateJob?.cancel()
        }
    }
}
