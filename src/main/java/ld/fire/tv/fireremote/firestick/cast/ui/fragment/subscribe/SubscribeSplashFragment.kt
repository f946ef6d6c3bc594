/*
 * Shows the first subscribe splash page and calls AdImpressionReporter.visitGuidePage1. A muted,
 * looping clip from a raw resource plays in the video view. The continue button goes through
 * ClickDebouncer to navigate to subscribeSplash2Fragment. onViewCreated sets the listener, then
 * starts the video, then adjusts the margins on screens narrower than 9:16, and each step relies
 * on the binding set in onCreateView.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.fragment.subscribe

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import ld.fire.tv.fireremote.firestick.cast.R
import ld.fire.tv.fireremote.firestick.cast.databinding.FragmentSubscribeSplashBinding
import ld.fire.tv.fireremote.firestick.cast.ui.fragment.base.BaseFragment
import ld.fire.tv.fireremote.firestick.cast.utils.AdImpressionReporter
import ld.fire.tv.fireremote.firestick.cast.utils.ClickDebouncer

class SubscribeSplashFragment : BaseFragment() {
    /**
     * Set in onCreateView; each use is null-safe, so setup steps do nothing without it.
     */
    private var _binding: FragmentSubscribeSplashBinding? = null

    companion object {
        /**
         * 创建新的 SubscribeSplashFragment 实例
         * @return SubscribeSplashFragment 实例
         */
        @JvmStatic
        fun newInstance(): SubscribeSplashFragment {
            return SubscribeSplashFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSubscribeSplashBinding.inflate(inflater, container, false)
        return _binding?.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AdImpressionReporter.visitGuidePage1()
        
        // 为继续按钮设置点击监听器
        _binding?.continueButton?.setOnClickListener(View.OnClickListener { v -> onContinueClicked(v) })
        
        // 播放视频
        playVideo()
        
        // 应用按钮适配
        fitContuntButton()
    }

    /**
     * 继续按钮点击事件处理
     * @param v 视图对象
     */
    private fun onContinueClicked(v: View?) {
        ClickDebouncer.setOnClickListenerDebounced { // 导航到第二个订阅页面
            navigateNextSplash2()
        }
    }

    /**
     * 导航到第二个订阅页面
     */
    private fun navigateNextSplash2() {
        try {
            // Throws if no NavController hosts the fragment or the id is unreachable from the
            // current destination; the error is printed and navigation is skipped.
            findNavController().navigate(R.id.subscribeSplash2Fragment)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 调整继续按钮位置，根据屏幕宽高比设置不同的边距
     */
    private fun fitContuntButton() {
        if (_binding == null) return
        
        val contuntButton = _binding?.continueButton ?: return
        val displayMetrics = resources.displayMetrics
        // Example: 1080x1920 yields exactly 0.5625 and keeps the layout margins, while 720x1600
        // yields 0.45 and moves the button.
        val screenRatio = displayMetrics.widthPixels.toFloat() / displayMetrics.heightPixels
        
        // 如果屏幕宽高比小于 9:16，调整边距
        if (!(screenRatio >= 0.5625f)) { // 9:16 = 0.5625
            val layoutParams = contuntButton.layoutParams as ViewGroup.MarginLayoutParams
            val margin = resources.getDimensionPixelSize(R.dimen.fire_tv_splash_subscribe_button_margin)
            layoutParams.setMargins(
                layoutParams.marginStart,
                0,
                layoutParams.marginEnd,
                margin
            )
        }
    }

    /**
     * 播放视频
     */
    private fun playVideo() {
        // The prepared listener is attached before the URI, so it is in place when preparation
        // finishes. It mutes both channels, loops the MediaPlayer and starts playback.
        _binding?.video?.setOnPreparedListener { mp ->
            mp.setVolume(0.0f, 0.0f)
            mp.isLooping = true
            _binding?.video?.start()
        }
        // The android.resource URI, built from the package name and the numeric raw id, points
        // VideoView at the clip bundled in the app.
        _binding?.video?.setVideoURI(
            Uri.parse(
                "android.resource://" + requireContext().getPackageName() + "/" + R.raw.fire_subscribe_splash_page1
            )
        )
        _binding?.video?.setVisibility(View.VISIBLE)
        // This call comes before preparation ends, and VideoView holds it as a pending request
        // until the player is prepared.
        _binding?.video?.start()
    }
}
