package ld.fire.tv.fireremote.firestick.cast.utils

import ld.fire.tv.fireremote.firestick.cast.AppAccessor

import android.content.Context
import best.ldyt.lib.adb.AdbDevice
import best.ldyt.lib_fire_ecp_fling.api.FireEcpDevice
import castmodel.CastFileRequest
import castmodel.CastMediaFile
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
import ld.fire.tv.fireremote.firestick.cast.FireTVApplication
import ld.fire.tv.fireremote.firestick.cast.FireTVViewModel
import ld.fire.tv.fireremote.firestick.cast.R
import ld.fire.tv.fireremote.firestick.cast.api.GsonUtil
import ld.fire.tv.fireremote.firestick.cast.ui.dialog.FireTVLoadingDialog

class CastController(
    val context: Context,
    private val source: String = "cast",
    device: FireEcpDevice? = null,
    adbDevice: AdbDevice? = null,
    receiver: ReceiverUtil? = null,
    val statusChange: (PlaybackState) -> Unit
) {

    var device: FireEcpDevice? = device
    var adbDevice: AdbDevice? = adbDevice
    var receiver: ReceiverUtil? = receiver
    /**
     * Main-thread scope that owns every job here. cancel() ends all of them.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)
    private var stateJob: Job? = null
    val mmkv = AppAccessor.getCacheUtil("FireEcpFile")
    private var loading: FireTVLoadingDialog? = null
    /**
     * Last status delivered to onStatus, used to suppress duplicates.
     */
    private var lastStatus: PlaybackState? = null
    private val fireTVViewModel: FireTVViewModel by lazy { AppAccessor.androidViewModel }

    fun setLoading(loading: FireTVLoadingDialog) {
        this.loading = loading
    }

    private fun installReceiver() {
        scope.launch(Dispatchers.IO) {
            //1.check library
            var receiverSystem = ExternalReceiver()
            if (!receiverSystem.checkApi()) loading?.show()
            //2.install receiver
            val install = receiverSystem.install()//Install result
            AppLogger.i("install result $install")
            if (!receiverSystem.checkApi()) loading?.dismiss()
            if (install) {
                //3.open receiver
                receiverSystem.start().apply {
                    yes{
                        //4.wait open receiver
                        waitReceiver { showInstallDialog() }
                    }
                    no {
                        showInstallDialog()
                    }

                }

            } else {
                // On install failure it waits 10 s. If the API is still unavailable, it retries
                // the whole install, with no retry cap. Otherwise it shows the install dialog.
                scope.launch(Dispatchers.IO) {
                    //Retry the install, or show the dialog, after a delay
                    delay(10 * 1000)
                    if (!receiverSystem.checkApi()) {
                        installReceiver()
                    } else {
                        withContext(Dispatchers.Main) { showInstallDialog() }
                    }
                }
            }
        }
    }

    private fun launchReceiver() {
        scope.launch {
            receiver?.connectWithoutIgnore(callback = null)
            var receiverSystem = ExternalReceiver()
            //1.check library
            AppLogger.i("check library")
            if (!receiverSystem.checkApi()) loading?.show()
            if (!receiverSystem.checkApi()) loading?.dismiss()
            //2.open receiver
            AppLogger.i("open receiver ${receiverSystem.checkApi()}")
            receiverSystem.start().apply {
                no {
                    installReceiver()
                    AppLogger.i("start receiver error")
                }
            }
            //3.wait open receiver
            waitReceiver { showInstallDialog() }
        }

    }

    private fun showInstallDialog() {
        // Hides the loading dialog first so the install dialog is not stacked under it.
        if (loading?.isShowing == true) {
            loading?.dismiss()
        }
        FireTVDialogs.showInstallDialog(context) {
            scope.launch(Dispatchers.IO) {

                var receiverSystem = ExternalReceiver()
                // Installs only when the receiver API is not already available.
                if (!receiverSystem.checkApi()) {
                    //install receiver
                    receiverSystem.install().apply {
                        //start receiver
                        yes {
                            receiverSystem.start()
                        }
                    }
                    //Start a task to wait for receiver to connect
                    waitReceiver { showInstallDialog() }
                }
            }
        }
    }


    /**
     * A MediaFrame has no name, so its address is used as both title and URL.
     */
    private fun JsonModel.toCastFileRequest(): CastFileRequest? = when (this) {
        is VideoLink -> {
            CastFileRequest(
                this.name,
                this.address,
                MediaType.video.type
            )
        }

        is MediaFrame -> {
            CastFileRequest(
                this.address,
                this.address,
                MediaType.image.type
            )
        }

        else -> null
    }

    private fun waitReceiver(onReady: () -> Unit) {
        val task = scope.launch(Dispatchers.IO) {
            var isReady = false
            do {
                // Polls once a second until the status code is 0. A null receiver or a failed
                // status never counts as ready, so only the 120 s watchdog below ends that loop.
                var status = receiver?.statusAsync()?.error {
                    showInstallDialog()
                    toast("20005 ${source}_check receiver error()")
                }?.data
                isReady = status?.statusCode == 0
                AppLogger.i("wait receiver $status")
                if (!isReady) delay(1000)
            } while (!isReady)
            withContext(Dispatchers.Main) {
                onReady()
            }
        }
        // Watchdog: if polling is still running after 120 s, it shows a timeout tip and cancels
        // the poll. onReady is then never called.
        scope.launch(Dispatchers.IO) {
            delay(120 * 1000L)
            if (task.isActive) {
                withContext(Dispatchers.Main) {
                    AppLogger.i("wait receiver timeout")
                    SystemToastHelper.showTip("The operation timed out.")
                }
                task.cancel()
            }
        }
    }

    fun cancel() {
        stopState()
        // After this the scope is cancelled. Later launches from this controller start already
        // cancelled, so the controller cannot be reused.
        scope.cancel()
    }

    fun castAction(
        request: PlaybackRequest,
        receiverApiCallBack: ResultCallback
    ) {
        // A null receiver is reported as error(null, null) instead of being skipped silently.
        val receiver = receiver
        if (receiver != null) {
            receiver.castAction(request, receiverApiCallBack)
        } else {
            receiverApiCallBack.error(null, null)
        }
    }

    suspend fun castFile(
        file: CastMediaFile,
        onSuccess: (Any?) -> Unit,
        onError: (Int?, String?) -> Unit
    ) {
        // These three preconditions show a tip and return without calling onError. Callers get no
        // callback in that case.
        val wifiIpAddress = WifiUtil.getWifiIpAddress(context)
        if (wifiIpAddress.isEmpty()) {
            withContext(Dispatchers.Main) {
                SystemToastHelper.showTip(R.string.remote_no_wifi)
            }
            return
        }
        val fileServicePort = FileServiceManager.getFileServicePort()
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
        val request = createFileRequest(file, wifiIpAddress, fileServicePort)

        // Status polling starts before the cast, so playback changes are reported even if the cast
        // callback is slow.
        this.startState()
        val receiver = this.receiver
        if (receiver != null) {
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
        val fileServicePort = FileServiceManager.getFileServicePort()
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
        // Only VideoLink and MediaFrame map to a request. Any other model ends in onError(null,
        // null).
        val request = model.toCastFileRequest()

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
        // While disconnected, this starts a reconnect and reports nothing this tick. The next
        // polling tick checks again.
        if (!receiver.isConnect()) {
            this.receiver?.connectWithoutIgnore(object : ResultCallback {
                override fun error(code: Int?, msg: String?) {
                }

                override fun success(msg: Any?) {
                }
            })
            return
        }
        // A null state from the receiver becomes a "None" placeholder, so callers always get a
        // non-null PlaybackState.
        val status = this.receiver?.asynCastState() ?: PlaybackState(
            state = "None",
            isFavorite = false
        )
        AppLogger.i("CastController castState ${GsonUtil.formatObjectToString(status)}")
        // Repeats an identical status only once. The first status always goes through because
        // lastStatus starts null.
        if (lastStatus != null && status == lastStatus) return

        lastStatus = status
        onStatus(status)
    }

    private fun launchReceiver(onLaunched: () -> Unit) {
        scope.launch(Dispatchers.IO) {
            //1.install receiver
            ReceiverInstallTask().install {
                //2.open receiver
                installReceiver()
            }.error {
                showInstallDialog()
            }

            //3.wait receiver on Ready
            waitReceiver {
                AppLogger.i("CastController on Ready")
                onLaunched()
            }
        }
    }

    //检查连接状态，
    fun checkReceiverAndLaunch(afterLaunch: () -> Unit) {
        this.startState()
        // Fast path: the API is available and already connected, so nothing is launched.
        if (receiver?.checkApi() == true && receiver?.isConnect() == true) {
            afterLaunch()
            return
        }
        if (receiver?.checkApi() == true) {
            scope.launch(Dispatchers.IO) {
                launchReceiverWithHome {
                    waitReceiver {
                        // afterLaunch only runs once connect succeeds. Connect errors are dropped
                        // silently.
                        connect(object : ResultCallback {
                            override fun error(code: Int?, msg: String?) {
                            }

                            override fun success(msg: Any?) {
                                afterLaunch()
                            }
                        })
                    }
                }
            }
        } else {
            loading?.apply {
                setLoadingText(context.resources.getString(R.string.fire_tv_check_receiver))
            }
            loading?.show()
            scope.launch {
                launchReceiverWithHome {
                    waitReceiver {
                        connect(object : ResultCallback {
                            override fun error(code: Int?, msg: String?) {
                            }

                            override fun success(msg: Any?) {
                                afterLaunch()
                            }
                        })
                    }
                }
            }
        }

    }


    fun launchReceiverWithHome(afterLaunch: () -> Unit) {
        scope.launch {
            receiver?.connectWithoutIgnore()
            device?.home()
            // afterLaunch is not gated on connect or home succeeding. Only this fixed 500 ms delay
            // separates them.
            delay(500)
            afterLaunch()
        }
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
        castMediaFile: CastMediaFile,
        ip: String,
        port: Int
    ): CastFileRequest {
        val name = castMediaFile.name
        val extensionName = FileNameUtil.getExtensionName(name)
        val fileKey = FileNameUtil.md5Java(name) + (if (extensionName == null) "" else ".$extensionName")
        // Stores the content URI under the key and the media type under key + "_type". The URL
        // below only carries the key.
        mmkv.put(fileKey, castMediaFile.contentUri.toString())
        mmkv.put(fileKey + "_type", castMediaFile.type)
        val fileUrl = "http://$ip:$port/file/$fileKey"

        val thumbUrl = castMediaFile.thumbUri
        val thumbName = castMediaFile.thumbName
        // Thumbnails are keyed by their raw name, not hashed. Their type is prefixed with
        // "thumb_".
        mmkv.put(thumbName, thumbUrl.toString())
        mmkv.put(thumbName + "_type", "thumb_${castMediaFile.type}")
        val thumbUrl2 = "http://$ip:$port/file/$thumbName"
        return CastFileRequest(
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
        // Keeps at most one polling loop. Repeated calls from cast and launch paths do not stack
        // loops.
        if (stateJob?.isActive == true) return
        stateJob = scope.launch {
            while (isActive) {
                castState {
                    statusChange.invoke(it)
                }
                delay(1000)
            }
        }
    }

    fun stopState() {
        if (stateJob?.isActive == true) {
            stateJob?.cancel()
        }
    }
}
