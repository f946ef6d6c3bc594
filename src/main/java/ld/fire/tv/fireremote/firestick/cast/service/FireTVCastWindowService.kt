/*
 * Keeps a small draggable overlay controller on screen while media is being cast to a TV, driven
 * by LiveData from the shared view model. Observers on the cast file, device, receiver and
 * show-window flag decide whether the overlay is added to or removed from the window manager of
 * the activity held by the binder; showWindow builds the overlay and fileChange fills it. A state
 * job started in onCreate and cancelled in onDestroy runs launchCastState, while castState() reads
 * the receiver and posts only changed playback states, which the castState observer turns into
 * icon updates or into tearing the overlay down. The buttons send play/pause, send home or open
 * the cast screen, and fall back to the connect screen when no device is set.
 */
package ld.fire.tv.fireremote.firestick.cast.service

import android.annotation.SuppressLint
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.IBinder
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import best.ldyt.lib.adb.AdbDevice
import best.ldyt.lib_fire_ecp_fling.api.BaseResponse
import best.ldyt.lib_fire_ecp_fling.api.FireEcpDevice
import best.ldyt.lib_fire_ecp_fling.core.RemoteAction
import device.Device2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ld.fire.tv.fireremote.firestick.cast.AppAccessor
import ld.fire.tv.fireremote.firestick.cast.FireTVViewModel
import ld.fire.tv.fireremote.firestick.cast.R
import ld.fire.tv.fireremote.firestick.cast.api.GsonUtil
import ld.fire.tv.fireremote.firestick.cast.databinding.LayoutCastControllerBinding
import ld.fire.tv.fireremote.firestick.cast.ui.activity.cast.CastFileIntentFactory
import app.fire.tv.fireremote.firestick.cast.ui.activity.connect.ConnectDeviceActivity
import ld.fire.tv.fireremote.firestick.cast.utils.AppLogger
import ld.fire.tv.fireremote.firestick.cast.utils.AdImpressionReporter
import ld.fire.tv.fireremote.firestick.cast.utils.ClickDebouncer
import ld.fire.tv.fireremote.firestick.cast.utils.DisplayUtils
import ld.fire.tv.fireremote.firestick.cast.utils.FireTVDialogs
import ld.fire.tv.fireremote.firestick.cast.utils.MediaThumbnails
import ld.fire.tv.fireremote.firestick.cast.utils.ReceiverUtil
import app.dlna.MediaItem3
import app.dlna.MediaType
import app.dlna.PlaybackState

/**
 * 启动Binder服务,来管理控制器显示
 */
class FireTVCastWindowService : LifecycleService() {

    /**
     * Read lazily from AppAccessor, so the view model is first touched when initObserve runs in
     * onCreate.
     */
    private val fireTVViewModel: FireTVViewModel by lazy { AppAccessor.androidViewModel }

    private var animator: ObjectAnimator? = null
    /**
     * Non-null only between showWindow and the removal in the isShowWindow observer; every use
     * goes through ?. so calls made while the overlay is absent do nothing.
     */
    internal var binding: LayoutCastControllerBinding? = null
    internal var device: Device2? = null
    internal var receiver: ReceiverUtil? = null
    /**
     * Last state posted by castState(), used to drop repeated identical states; the pause button
     * acts only when this is non-null and visible.
     */
    private var lastStatus: PlaybackState? = null
    /**
     * Handle of the polling coroutine; startState checks it so a second start while it is active
     * launches nothing.
     */
    private var stateJob: Job? = null
    private var castMediaFile: MediaItem3? = null

    /**
     * Written with postValue so castState() can publish from any thread; the observer in
     * initObserve runs on the main thread.
     */
    private val _castState = MutableLiveData<PlaybackState>()
    val castState: LiveData<PlaybackState> = _castState

    private val binder = ActivityBinder()

    // 根据当前投放文件刷新控制器
    private fun fileChange() {
        // A null file hides the overlay and stops the spinning icon but leaves the window
        // attached; detaching happens only in the isShowWindow observer.
        if (castMediaFile != null) {
            this.binding?.root?.visibility = View.VISIBLE
            // Only the type strings image and video change the pause button; any other type keeps
            // its previous visibility.
            if (this.castMediaFile?.type == "image") {
                this.binding?.layoutCastControllerPause?.visibility = View.GONE
            } else if (this.castMediaFile?.type == "video") {
                this.binding?.layoutCastControllerPause?.visibility = View.VISIBLE
            }
            // The !! is read inside the branch that already checked castMediaFile for null.
            binding?.let { MediaThumbnails.loadImageForCastMediaFile(it.layoutCastControllerImage, castMediaFile!!) }
            this.binding?.layoutCastControllerName?.text = castMediaFile?.name
        } else {
            this.binding?.root?.visibility = View.GONE
            this.animator?.cancel()
        }
    }

    override fun onCreate() {
        super.onCreate()
        initObserve()
        startState()
    }

    override fun onDestroy() {
        stopState()
        super.onDestroy()
    }

    private fun initObserve() {
        fireTVViewModel.castMediaFile.observe(this) {
            castMediaFile = it
            fileChange()
        }

        fireTVViewModel.device.observe(this) {
            device = it
            // A device becoming null asks the view model to hide the window, which then reaches
            // the isShowWindow observer below.
            if (it == null) {
                if (it !is FireEcpDevice && it !is AdbDevice) {
                    fireTVViewModel.isShowWindow(false, null)
                }

            }
        }

        fireTVViewModel.isShowWindow.observe(this) {
            // Any missing piece (flag not true, no file, no device, no held activity) tears the
            // overlay down; the view is removed only while its root still has a window token, and
            // binding and animator are then cleared so the next true value builds a fresh overlay.
            if (it != true || castMediaFile == null || device == null || binder.activity == null) {
                animator?.cancel()
                binding?.root?.visibility = View.GONE
                if (binding?.root?.windowToken != null) {
                    // Falls back to the service context when no activity is held.
                    val windowManager = (binder.activity ?: this@FireTVCastWindowService).getSystemService(Context.WINDOW_SERVICE) as WindowManager
                    windowManager.removeView(binding?.root)
                    binding = null
                    animator = null
                }
            } else if (binding?.root?.windowToken == null) {
                showWindow()
            }
        }

        fireTVViewModel.receiver.observe(this) {
            receiver = it
        }

        castState.observe(this) {
            // States of type None or Mirror, or not visible, clear both the window flag and the
            // cast file; the fallback state built in castState() is None and invisible, so a null
            // reply from the receiver also ends the overlay.
            if (it.type != "None" &&  it.type != "Mirror" && it.isVisibility) {
                // Preparing and buffering keep the current icon, and any status not listed here
                // does nothing.
                when (it.playStatus) {
                    "PLAYING", "BUFFERED" -> lifecycleScope.launch { SetPauseIconOnMainTask(this@FireTVCastWindowService).invoke() }
                    "PAUSED" -> lifecycleScope.launch { SetPlayIconOnMainTask(this@FireTVCastWindowService).invoke() }
                    "PREPARING", "PREPARED", "BUFFERING" -> {}
                    "ERROR", "COMPLETED" -> {
                        // 播放出错或结束时
                        fireTVViewModel.isShowWindow(false, null)
                        fireTVViewModel.setCastMediaFile(null)
                    }
                }
            } else {
                fireTVViewModel.isShowWindow(false, null)
                fireTVViewModel.setCastMediaFile(null)
            }
        }
    }

    internal suspend fun castState() {
        // Skips reading while the receiver is not connected or nothing is being cast, so
        // lastStatus keeps its old value.
        if (receiver?.isConnect() != true || castMediaFile == null) {
            return
        }
        val state = receiver?.asynCastState() ?: PlaybackState("None", isVisibility = false) // 获取当前投放状态
        AppLogger.i("FireTVCastWindowService castState " + GsonUtil.formatObjectToString(state))
        lastStatus?.let {
            // Relies on PlaybackState equality: an equal state is neither stored nor posted, so
            // the observer fires only on change. Example: PLAYING, PLAYING, PAUSED posts PLAYING
            // and then PAUSED.
            if (state == lastStatus) {
                return
            }
        }

        lastStatus = state
        setCastState(state)
    }

    private fun setCastState(state: PlaybackState) {
        _castState.postValue(state)
    }

    /**
     * 当前连接异常,提示连接已经断开
     */
    private fun showDeviceMissConnect() {
        // Does nothing when no activity is held; otherwise the work runs on that activity's UI
        // thread.
        binder.activity?.let { activity ->
            activity.runOnUiThread { onDeviceMissing() }
        }
    }

    private fun onDeviceMissing() {
        // Reports the disconnect, clears the device (which leads into the hide path through the
        // device observer) and opens the connect screen; NEW_TASK is needed because startActivity
        // is called from a service context.
        device?.let { AdImpressionReporter.fireDisconnect(it.name, "abnormal") }
        fireTVViewModel.setDevice(null)
        val intent = Intent(binder.activity, ConnectDeviceActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    private fun showStopCastDialog() {
        try {
            binder.activity?.let { activity ->
                FireTVDialogs.showStopCastDialog(activity) { dialog ->
                    try {
                        // ECP devices get a Home remote action directly, ADB devices send the home
                        // key on the IO dispatcher, and other device types send nothing, but the
                        // cast file is still cleared below.
                        if (device is FireEcpDevice) {
                            (device as FireEcpDevice).remoteAction(RemoteAction.Home, DeviceResponseCallback(BaseResponse::class.java))
                        } else if (device is AdbDevice) {
                            lifecycleScope.launch(Dispatchers.IO) {
                                SendHomeKeyAction(this@FireTVCastWindowService)()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    fireTVViewModel.setCastMediaFile(null)
                    // 结束投放APM上报
                    AdImpressionReporter.clickEndCast(application, MediaType.createByString(castMediaFile?.type ?: ""))
                    dialog.dismiss()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // If showing the dialog throws, the cast file is cleared anyway so the overlay goes
            // away.
            fireTVViewModel.setCastMediaFile(null)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun showWindow() {
        AppLogger.i("FireTVCastWindowService:device@" + device?.uuid)
        binding = LayoutCastControllerBinding.inflate(LayoutInflater.from(this@FireTVCastWindowService))
        // The icon turns once every 5000 ms at constant speed and repeats until cancelled by
        // fileChange or the isShowWindow observer.
        animator = ObjectAnimator.ofFloat(binding?.layoutCastControllerIcon, "rotation", 0f, 360f).apply {
            duration = 5000
            interpolator = LinearInterpolator()
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.RESTART
        }
        val metrics = DisplayMetrics()
        val windowManager = binder.activity?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(metrics)
        // 定义位置参数
        val layoutParams = WindowManager.LayoutParams().apply {
            format = PixelFormat.RGBA_8888
            // NOT_TOUCH_MODAL lets touches outside the 260 by 54 dp overlay reach the windows
            // behind it.
            flags = (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE // 保证不劫持使用者的输入法
                    or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
            width = DisplayUtils.dpToPx(this@FireTVCastWindowService, 260)
            height = DisplayUtils.dpToPx(this@FireTVCastWindowService, 54)
            gravity = Gravity.START or Gravity.TOP
            x = 0
            // Places the overlay above the bottom area: screen height minus two bottom bars, minus
            // the ad height, minus half a bottom bar. Example: height 2000, bar 100, ad 150 gives
            // 2000 - 200 - 150 - 50 = 1600.
            var y = (metrics.heightPixels - resources.getDimensionPixelSize(R.dimen.activity_fire_tv_main_bottom_height) * 2).toDouble()
            y -= resources.getDimensionPixelSize(R.dimen.layout_ad_height)
            y -= (resources.getDimensionPixelSize(R.dimen.activity_fire_tv_main_bottom_height) * 0.5)
            this.y = y.toInt()
        }

        binding?.root?.visibility = View.VISIBLE

        binding?.root?.setOnTouchListener(object : View.OnTouchListener {
            var x: Float = 0f
            var y: Float = 0f
            var last_x: Float = 0f
            var last_y: Float = 0f

            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event != null) {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            x = event.rawX
                            y = event.rawY
                            last_x = event.rawX
                            last_y = event.rawY
                        }

                        MotionEvent.ACTION_MOVE -> {
                            x = event.rawX
                            y = event.rawY

                            // Moves of 2 px or less on both axes are ignored without updating
                            // last_x/last_y, so small jitter adds up until it passes the
                            // threshold. Example: rawX going from 100 to 103.5 truncates nowX to
                            // 103 and moves the window by 3 px.
                            if (Math.abs(x - last_x) > 2 || Math.abs(y - last_y) > 2) {
                                val nowX = x.toInt()
                                val nowY = y.toInt()
                                val movedX = nowX - last_x
                                val movedY = nowY - last_y

                                last_x = event.rawX
                                last_y = event.rawY

                                layoutParams.x += movedX.toInt()
                                layoutParams.y += movedY.toInt()

                                windowManager.updateViewLayout(v, layoutParams)
                            }
                        }
                    }
                }
                // Returning true for DOWN is what keeps the MOVE events coming to this listener
                // for the drag.
                return true

            }

        })

        binding?.layoutCastControllerPause?.setOnClickListener { v: View ->
            ClickDebouncer.setOnClickListenerDebounced {
                AdImpressionReporter.clickRemotePlayPause()
                // The play/pause below is sent only when lastStatus exists and is visible,
                // independent of this device check.
                if (device == null) {
                    showDeviceMissConnect()
                }
                try {
                    lastStatus?.let {
                        if (it.isVisibility) {
                            lifecycleScope.launch {
                                SendPlayPauseOnIoTask(this@FireTVCastWindowService)()
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }

        binding?.layoutCastControllerStop?.setOnClickListener { v ->
            ClickDebouncer.setOnClickListenerDebounced {
                AdImpressionReporter.clickCastStop(application, castMediaFile?.castType, true)
                if (device == null) {
                    this@FireTVCastWindowService.showDeviceMissConnect()
                } else {
                    showStopCastDialog()
                }
            }
        }

        binding?.layoutCastControllerIcon?.setOnClickListener { v ->
            ClickDebouncer.setOnClickListenerDebounced {
                if (device == null) {
                    this@FireTVCastWindowService.showDeviceMissConnect()
                } else {
                    // Opens the cast screen for the current file's cast type, defaulting to image
                    // when no file is set.
                    startActivity(CastFileIntentFactory.getLaunchIntent(this@FireTVCastWindowService, castMediaFile?.castType ?: MediaType.image, true).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    })
                }
            }
        }

        binding?.layoutCastControllerName?.requestFocus()

        // Attached through the held activity's window manager; the spinner then starts and
        // fileChange fills name, thumbnail and pause visibility.
        windowManager.addView(binding?.root, layoutParams)
        animator?.start()
        fileChange()

    }

    override fun onBind(intent: Intent): IBinder {
        // Every bind gets the same binder instance, whose activity field is what showWindow, the
        // stop dialog and the disconnect path use.
        super.onBind(intent)
        return binder
    }

    private fun startState() {
        if (stateJob != null && stateJob!!.isActive) {
            return
        }

        stateJob = lifecycleScope.launch { launchCastState() }
    }

    private fun stopState() {
        // Cancelling stops the polling job; lifecycleScope would also cancel it once the service
        // reaches DESTROYED.
        if (stateJob != null && stateJob!!.isActive) {
            stateJob?.cancel()
        }
    }
}
