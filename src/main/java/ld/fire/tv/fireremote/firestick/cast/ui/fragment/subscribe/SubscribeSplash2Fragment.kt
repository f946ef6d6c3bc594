/*
 * Shows the second subscribe splash page and calls AdImpressionReporter.visitGuidePage2 once its
 * view exists. The continue button goes through ClickDebouncer to navigate to
 * subscribeSplash3Fragment. On screens narrower than 9:16 the button's top margin is cleared and
 * its bottom margin is set from a dimension resource. Every step reads the binding that
 * onCreateView sets.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.fragment.subscribe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import ld.fire.tv.fireremote.firestick.cast.R
import ld.fire.tv.fireremote.firestick.cast.databinding.FragmentSubscribeSplash2Binding
import ld.fire.tv.fireremote.firestick.cast.ui.fragment.base.BaseFragment
import ld.fire.tv.fireremote.firestick.cast.utils.AdImpressionReporter
import ld.fire.tv.fireremote.firestick.cast.utils.ClickDebouncer

class SubscribeSplash2Fragment : BaseFragment() {
    /**
     * Set in onCreateView; later steps reach it only through null checks, so with no binding they
     * skip their work instead of throwing.
     */
    private var _binding: FragmentSubscribeSplash2Binding? = null

    companion object {
        /**
         * 创建新的 SubscribeSplash2Fragment 实例
         * @return SubscribeSplash2Fragment 实例
         */
        @JvmStatic
        fun newInstance(): SubscribeSplash2Fragment {
            return SubscribeSplash2Fragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSubscribeSplash2Binding.inflate(inflater, container, false)
        return _binding?.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AdImpressionReporter.visitGuidePage2()
        
        // 为继续按钮设置点击监听器
        _binding?.continueButton?.setOnClickListener { v -> onContinueClicked(v) }
        
        // 应用按钮适配
        fitContuntButton()
    }

    /**
     * 继续按钮点击事件处理
     * @param v 视图对象
     */
    private fun onContinueClicked(v: View?) {
        ClickDebouncer.setOnClickListenerDebounced { // 导航到第三个订阅页面
            navigateNextSplash3()
        }
    }

    /**
     * 导航到第三个订阅页面
     */
    private fun navigateNextSplash3() {
        try {
            // findNavController throws when no NavController hosts this fragment, and navigate
            // throws when the current destination cannot reach this id; either is printed and the
            // user stays on this page.
            findNavController().navigate(R.id.subscribeSplash3Fragment)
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
        // Example: 1080x1920 gives 0.5625 and keeps the margins, while 1080x2400 gives 0.45 and
        // changes them.
        val screenRatio = displayMetrics.widthPixels.toFloat() / displayMetrics.heightPixels
        
        // 如果屏幕宽高比小于 9:16，调整边距
        if (!(screenRatio >= 0.5625f)) { // 9:16 = 0.5625
            // The cast requires margin-capable layout params from the parent, and setMargins edits
            // them in place, keeping start and end.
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
}
