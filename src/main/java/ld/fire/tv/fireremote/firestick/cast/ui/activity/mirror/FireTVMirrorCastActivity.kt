/*
 * Shows the screen-mirroring instructions screen. onCreate inflates the view binding, pads it for
 * the system bars, wires the back and start buttons, and sets three step texts whose first two
 * characters are enlarged. Tapping start reports the click, opens mirroring when the device
 * supports it, may show an interstitial ad for non-Pro users, and clears the shared cast media
 * file. Each onResume reports success when a non-default display is present.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.mirror

import ld.fire.tv.fireremote.firestick.cast.AppAccessor

import android.content.Context
import android.hardware.display.DisplayManager
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.Display
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.ads.RemoteAdConfig
import ld.fire.tv.fireremote.firestick.cast.R
import fire.tv.fireremote.firestick.cast.ad.InsertAdController
import ld.fire.tv.fireremote.firestick.cast.databinding.ActivityFireTvmirrorCastBinding
import ld.fire.tv.fireremote.firestick.cast.ui.activity.base.BaseActivity
import ld.fire.tv.fireremote.firestick.cast.utils.AdImpressionReporter
import ld.fire.tv.fireremote.firestick.cast.utils.DeviceCastUtils
import ld.fire.tv.fireremote.firestick.cast.utils.WifiUtil

/**
 * 镜像投射页面
 */
class FireTVMirrorCastActivity : BaseActivity() {

    /**
     * Holds the binding only between onCreate and onDestroy; reading binding outside that window
     * throws.
     */
    private var _binding: ActivityFireTvmirrorCastBinding? = null
    private val binding: ActivityFireTvmirrorCastBinding
        get() = _binding!!


    /**
     * Shared view model, read for the Pro check and cleared of its cast media file on start.
     */
    private val fireTVViewModel by lazy { AppAccessor.androidViewModel }
    private val displayManager by lazy { getSystemService(Context.DISPLAY_SERVICE) as DisplayManager }

    // 检查镜像投射是否活跃
    private fun checkMiracastStatus(): Boolean {
        // Any display other than the built-in default one is taken as active mirroring.
        val displays = displayManager.displays
        for (display in displays) {
            if (display.displayId != Display.DEFAULT_DISPLAY) {
                return true
            }
        }
        return false
    }

    private fun getSpannableString(string: String): SpannableString {
        val spannableString = SpannableString(string)
        val start = 0
        // Caps the span end at the text length, so a one-character string gets a span of 0 to 1
        // instead of an out-of-range end.
        val end = 2.coerceAtMost(string.length)
        spannableString.setSpan(
            RelativeSizeSpan(1.4285715f),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Inflation must come before setContentView and before any binding access below.
        _binding = ActivityFireTvmirrorCastBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.main, this::applyWindowInsets)

        // 绑定事件
        binding.mirrorActivityAppBarBack.setOnClickListener(this::onBackClick)
        binding.mirrorActivityStartMirror.setOnClickListener(this::onStartMirrorClick)
        // 修改文本
        binding.mirrorActivityStep1Content.text =
            getSpannableString(resources.getString(R.string.mirror_step_1_content))
        binding.mirrorActivityStep2Content.text =
            getSpannableString(resources.getString(R.string.mirror_step_2_content))
        binding.mirrorActivityStep3Content.text =
            getSpannableString(resources.getString(R.string.mirror_step_3_content))
    }

    override fun onDestroy() {
        // Cleared before super so no view reference outlives the activity.
        _binding = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to this screen while a secondary display exists
        // reports success again.
        if (checkMiracastStatus()) {
            AdImpressionReporter.screenMirroringSuccess()
        }
    }

    private fun applyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(
            systemBarsInsets.left,
            systemBarsInsets.top,
            systemBarsInsets.right,
            systemBarsInsets.bottom
        )
        // Returned unconsumed so child views still receive the insets.
        return insets
    }

    // 核心-> 执行镜像投射
    private fun onStartMirrorClick(view: View) {
        AdImpressionReporter.clickStartScreenMirroring("")
        // 进入镜像投射
        if (WifiUtil.isMiracastSupported(this)) {
            // Mirroring is only entered on supported devices, but the ad and the clear below run
            // either way.
            DeviceCastUtils.enterMirror(this)
        }

        // 非会员, 插屏广告
        if (RemoteAdConfig.fireAndroidInterstitialMirror() && !fireTVViewModel.isPro()) {
            // Shown only when remote config enables it and the user is not Pro.
            InsertAdController.mirror(activityReference)
        }
        // 清除
        fireTVViewModel.setCastMediaFile(null)
    }

    private fun onBackClick(view: View) {
        // Goes through the dispatcher so any registered back callbacks still run.
        onBackPressedDispatcher.onBackPressed()
    }

}
