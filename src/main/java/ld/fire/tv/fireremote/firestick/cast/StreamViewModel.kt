/*
 * Coordinates screen mirroring between an MJPEG streaming module and a cast receiver reached
 * through FireTVViewModel. While the module reports a connection, a polling job queries the
 * receiver every two seconds and pushes each changed PlaybackState into _castState. A collector of
 * that flow and a collector of the module's client count flip streamingFlag and report start data.
 * Losing playback or the last client schedules a stop three seconds later, which a return to
 * PLAYING can cancel. The init block registers LiveData observers, so construction must happen on
 * the main thread.
 */
package ld.fire.tv.fireremote.firestick.cast

import android.app.Activity
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.asLiveData
import androidx.window.layout.WindowMetricsCalculator
import app.dlna.PlaybackState
import app.dlna.ResultCallback
import com.drarovex.mirror.MjpegStreamingModule
import com.drarovex.mirror.common.model.StreamingModulesManager
import com.drarovex.mirror.common.settings.AppSettings
import com.drarovex.mirror.internal.MjpegEvent
import com.drarovex.mirror.settings.MjpegSettings2
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import com.drarovex.mirror.mjpeg.ConnectionClosed
import com.drarovex.mirror.mjpeg.ConnectionError
import com.drarovex.mirror.mjpeg.ConnectionFailed
import com.drarovex.mirror.mjpeg.ConnectionLost
import com.drarovex.mirror.mjpeg.ConnectionOpened
import com.drarovex.mirror.mjpeg.ConnectionTimeout
import com.drarovex.mirror.mjpeg.NotificationGranted
import ld.fire.tv.fireremote.firestick.cast.api.GsonUtil
import ld.fire.tv.fireremote.firestick.cast.ui.activity.mirror.MirrorActivity2
import ld.fire.tv.fireremote.firestick.cast.utils.AdImpressionReporter
import ld.fire.tv.fireremote.firestick.cast.utils.AppLogger

class StreamViewModel(
    val streamingModulesManager: StreamingModulesManager,
    val mjpegStreamingModule: MjpegStreamingModule,
    val appSettings: AppSettings,
    val mjpegSettings: MjpegSettings2,
    private val fireTVViewModel: FireTVViewModel,
    val application: Application
) {
    /**
     * Client count from the previous ClientsCountFlow emission; comparing it with the new count
     * detects the first client arriving and the count dropping from one to zero.
     */
    internal var _clients = 0
    /**
     * The polling job; startState will not launch a second one while this is active.
     */
    private var stateJob: Job? = null
    /**
     * Pending delayed stop from stopStreamDelay; a PLAYING state cancels it before its three
     * seconds run out.
     */
    private var stopStringJob: Job? = null
    /**
     * Last state taken from the receiver, so a poll returning an equal state emits nothing.
     */
    private var lastStatus: PlaybackState? = null

    var fullAddress: String = ""
    /**
     * The collectors below change it through compareAndSet, so start data is reported once per
     * false-to-true switch even when the cast-state and client-count collectors race.
     */
    val streamingFlag = AtomicBoolean(false)

    private val serverNetInterfaces = NetInterfacesFlow(mjpegStreamingModule.mjpegStateFlow).asLiveData()
    val mjpegError = ReloadCoroutine(mjpegStreamingModule.mjpegStateFlow).asLiveData()
    private val _quality = MutableLiveData(1)
    val quality: LiveData<Int> = _quality
    /**
     * Being a StateFlow, emitting a value equal to the current one does not reach collectors.
     */
    internal val _castState = MutableStateFlow<PlaybackState>(PlaybackState("None"))
    val castState: Flow<PlaybackState> = _castState
    var castType: String = ""
    /**
     * Main-dispatcher scope; most launches below switch to Dispatchers.IO, but the polling loop in
     * startState stays on Main.
     */
    var scope = CoroutineScope(Dispatchers.Main)
    /**
     * Largest window bounds in pixels, read once; getScale divides by the shorter side.
     */
    private val screenSize = WindowMetricsCalculator.getOrCreate()
        .computeMaximumWindowMetrics(application).bounds
    /**
     * Pairs start and end reports: set when a start is reported and cleared when the end is
     * reported, so each start gets at most one end report.
     */
    private val canReportEndStreamEvent = AtomicBoolean(false)

    init {
        // ProcessLifecycleOwner keeps these observers active for the whole process rather than for
        // any one screen.
        mjpegError.observe(ProcessLifecycleOwner.get()) { state ->
            when(state) {
                ConnectionOpened -> {
                    if(castType == CastType.WebMirror) {
                    }
                }
                ConnectionClosed -> {

                }
                is ConnectionFailed -> {

                }
                ConnectionLost -> {

                }
                NotificationGranted -> {
                }
                ConnectionTimeout -> {

                }
                is ConnectionError -> {

                }

                null -> {}
            }
        }
        serverNetInterfaces.observe(ProcessLifecycleOwner.get()) { list ->
            AppLogger.i("StreamViewModel：serverNetInterfaces=${list.size}")
            // Only the first reported interface supplies fullAddress; an empty list keeps the
            // previous address.
            if(list.isNotEmpty()) {
                fullAddress = list[0].fullAddress
                AppLogger.i("StreamViewModel fullAddress:$fullAddress")
            }
        }
        scope.launch(Dispatchers.IO) {
            castState.collect{
                // A state whose type is "None" counts as "None" whatever its playStatus, so a
                // vanished receiver session reaches the stop branch.
                when(if (it.type == "None") "None" else it.playStatus) {
                    "PLAYING" -> {
                        cancelStopStreamDelay()
                        if(castType == CastType.WebMirror && streamingFlag.compareAndSet(false, true)) {
                            AdImpressionReporter.setCastData(currentQuality())
                            // startStreamEvent also sets the flag to true; this compareAndSet is
                            // what keeps the success report from repeating.
                            if(canReportEndStreamEvent.compareAndSet(false, true)) startStreamEvent()
                        }
                    }
                    "PAUSED" -> {
                        // Only a PAUSED after a started stream updates the cast data, and clearing
                        // streamingFlag lets the next PLAYING report again.
                        if(castType == CastType.WebMirror && streamingFlag.compareAndSet(true, false)) {
                            AdImpressionReporter.setCastData(currentQuality())
                        }
                    }
                    "None" -> {
                        // The three-second wait gives the receiver time to report PLAYING again
                        // before the stream stops.
                        if (isStreaming) stopStreamDelay(false)
                    }
                    else -> {

                    }
                }
            }
        }
        // castType follows the receiver's reports; streamingFlag follows the module's capture.
        scope.launch(Dispatchers.IO) { CastStateObserver(this@StreamViewModel).observe() }
        scope.launch(Dispatchers.IO) { MjpegStateObserver(this@StreamViewModel).observe() }
        scope.launch(Dispatchers.IO) {
            // Connect starts receiver polling and DisConnect stops it, so polling runs between
            // these messages.
            mjpegStreamingModule.connectMessageFlow.collect {
                when(it) {
                    ConnectionActions.Connect -> {
                        startState()
                    }
                    ConnectionActions.DisConnect -> {
                        stopState()
                    }
                }
            }
        }

        scope.launch(Dispatchers.IO) {
            ClientsCountFlow(mjpegStreamingModule.mjpegStateFlow).collect(){
                // Reacts only to the step from zero clients to some, not to every increase.
                if(it > 0 && _clients == 0) {
                    if(castType == CastType.WebMirror && streamingFlag.compareAndSet(false, true)) {
                        AdImpressionReporter.setCastData(currentQuality())
                        if(canReportEndStreamEvent.compareAndSet(false,true)) startStreamEvent()
                    }
                }else if(it==0 && _clients == 1) {
                    // The last client leaving starts the same delayed stop as a lost cast session;
                    // an already pending stop makes this do nothing.
                    stopStreamDelay(false)
                }
                _clients = it
            }
        }
    }

    internal fun cancelStopStreamDelay() {
        if(stopStringJob == null || stopStringJob?.isActive==false) return
        stopStringJob?.cancel()
    }

    /**
     * Returns a capture scale in percent: the quality's target size (0 → 1080, 1 → 720, otherwise
     * 360) times 100 over the shorter screen side, truncated and capped at 100. On a 1080×2400
     * screen, quality 1 gives 72000/1080 = 66.67, returned as 66; on a 720-wide screen quality 0
     * gives 150, capped to 100.
     */
    internal fun getScale(quality:Int):Int {
        val q = when (quality) {
            0 -> {1080f}
            1 -> {720f}
            2 -> {360f}
            else -> {360f} // 默认值
        }
        val scale = if(screenSize.width()<screenSize.height()) {
            (q * 100)/screenSize.width()
        }else {
            (q * 100)/screenSize.height()
        }
        AppLogger.i("getScale screenSize=${screenSize.width()}*${screenSize.height()} scale=$scale")
        return if(scale <= 100) scale.toInt() else 100
    }

    private fun isMirrorActivity():Boolean {
        // Casts application to FireTVApplication, so any other Application subclass throws here.
        val activity: Activity? = (application as FireTVApplication).currentActivity?.get()
        if(activity!=null && activity is MirrorActivity2) {
            return true
        }
        return false
    }

    /**
     * 更新stream投屏状态
     */
    private fun setCastState(state: PlaybackState) {
        // tryEmit on a MutableStateFlow never suspends and always succeeds, so non-suspending code
        // can call it.
        _castState.tryEmit(state)
    }

    private fun startState() {
        if(stateJob!=null && stateJob?.isActive==true) return
        AppLogger.i("StreamViewModel：startState")
        // Launched without a dispatcher, so the loop and each castState() call start on the
        // scope's Main dispatcher.
        stateJob = scope.launch {
            while (true) {
                castState()
                // Polling ends once the latest state has type "None"; stopState cancels this same
                // job, and break leaves the loop without waiting for the cancellation to reach the
                // next delay.
                if(_castState.value.type == "None") {
                    stopState()
                    break
                }
                delay(2*1000)
            }
        }
    }
    internal fun stopState() {
        AppLogger.i("StreamViewModel：stopState")
        if(stateJob==null || stateJob?.isActive==false) return
        stateJob?.cancel()
    }

    internal fun stopStreamDelay(manualStop: Boolean) {
        // A pending stop keeps its original deadline; further calls do not restart the three
        // seconds.
        if(stopStringJob!=null && stopStringJob?.isActive==true) return
        stopStringJob = scope.launch(Dispatchers.IO) {
            delay(1000*3)
            // Runs stopStream(Boolean), which reports the end event before stopping.
            stopStream(manualStop)
        }
    }

    /**
     * One poll step. With no receiver it does nothing. With a disconnected receiver it only starts
     * a connect, ignores the result, and leaves the query to the next poll. Otherwise it publishes
     * the receiver's state if it differs from the last one; a null reply changes nothing.
     */
    suspend fun castState() {
        val receiverUtil = fireTVViewModel.receiver.value
        AppLogger.i("StreamViewModel：castState")
        if(receiverUtil==null) return
        if(!receiverUtil.isConnect()) {
            receiverUtil.connect(object: ResultCallback {
                override fun success(result: Any?) {}
                override fun error(error: Int?, message: String?) {}
            })
            return
        }
        val playState = receiverUtil.asynCastState()
        playState?.let {
            AppLogger.i("StreamViewModel：castState ${GsonUtil.formatObjectToString(playState)}")
            if(lastStatus!=null && it == lastStatus!!) return
            lastStatus = playState
            setCastState(playState)
        }
    }

    /**
     * viewmodel destroy
     */
    fun destroyStream() {
        // Stops only the receiver polling.
        stopState()
    }
    val receiverStatus: Boolean
        get() = _castState.value.isVisibility

    // 投屏state begin
    fun initStream() {
        // Polling starts even when a stream is already running; the server is started only while
        // streamingFlag is false.
        startState()
        if(!isStreaming) {
            scope.launch(Dispatchers.IO) {
                startServer()
            }
        }
    }

    val isStreaming: Boolean
        get() = streamingFlag.get()
    fun isStreamingLiveData(): LiveData<Boolean> {
        // Comes from the module's own isStreaming flow, not from streamingFlag.
        return mjpegStreamingModule.isStreaming().asLiveData()
    }

    fun sendEvent(mjpegEvent: MjpegEvent) {
        scope.launch(Dispatchers.Main) {
            SendMjpegEventCoroutine(this@StreamViewModel, mjpegEvent).run()
        }
    }
    fun setQualityHigh() {
        // postValue applies asynchronously, so currentQuality() right after this call may still
        // return the previous value.
        _quality.postValue(0)
        scope.launch(Dispatchers.IO){
            ScaleSettingsUpdate70(this@StreamViewModel).run()
        }
    }
    fun setQualityLow() {
        _quality.postValue(2)
        scope.launch(Dispatchers.IO){
            ScaleSettingsUpdate40(this@StreamViewModel).run()
        }
    }
    fun setQualityMedium() {
        _quality.postValue(1)
        scope.launch(Dispatchers.IO){
            ScaleSettingsUpdate50(this@StreamViewModel).run()
        }
    }
    /**
     * start web mirror stream
     */
    fun startStream(callback: ResultCallback) {
        // The receiver is read now on the caller's thread and may be null; the action itself runs
        // on IO.
        val receiverUtil = fireTVViewModel.receiver.value
        AppLogger.i("StreamViewModel：startWebMirror:$fullAddress")
        scope.launch(Dispatchers.IO) {
            StartWebMirrorAction(receiverUtil, this@StreamViewModel, callback)()
        }
    }

    /**
     * Synchronized with stopStreamEvent, so a start report and an end report on this instance
     * cannot interleave.
     */
    @Synchronized
    fun startStreamEvent() {
        AdImpressionReporter.screenMirroringSuccess()
        canReportEndStreamEvent.set(true)
    }

    fun stopStream(callback: ResultCallback) {
        // The two stop actions run on different dispatchers with no guaranteed order between them.
        scope.launch(Dispatchers.Main) {
            StopStreamAction(this@StreamViewModel)()
        }
        val receiverUtil = fireTVViewModel.receiver.value
        AppLogger.i("StreamViewModel：stopWebMirror")
        scope.launch(Dispatchers.IO) {
            StopWebMirrorAction(receiverUtil, callback)()
        }
        // 投屏停止
        if(!isMirrorActivity()) {
            // Polling continues while MirrorActivity2 is the current activity and stops otherwise.
            destroyStream()
        }
    }

    @Synchronized
    fun stopStreamEvent(manual:Boolean) {
        // Reports the end only after a reported start, then clears the flag so a repeated stop
        // reports nothing.
        if(canReportEndStreamEvent.get()) {
            AdImpressionReporter.endScreenMirroring(manual)
            canReportEndStreamEvent.set(false)
        }
    }

    fun currentQuality(): Int {
        // Falls back to medium (1) when no quality value is set yet.
        return quality.value?:1
    }

    /**
     * Path taken by the delayed stop: the end report first, then the shared stop with a
     * StopMirrorCallback.
     */
    fun stopStream(manualStop: Boolean) {
        stopStreamEvent(manualStop)
        stopStream(StopMirrorCallback())
    }

}
