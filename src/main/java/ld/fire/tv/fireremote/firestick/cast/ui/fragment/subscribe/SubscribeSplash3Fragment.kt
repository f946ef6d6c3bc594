/*
 * Shows the third subscribe splash page and calls AdImpressionReporter.visitGuidePage3. The
 * continue button goes through ClickDebouncer to navigate to subscribeSplash4Fragment, and the
 * button margin is adjusted on narrow screens. The page also starts the Play in-app review, which
 * runs asynchronously. The completion listener of requestReviewFlow calls launchReviewFlow, and
 * that call's own listener only logs the outcome, so neither the page nor navigation waits for the
 * review.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.fragment.subscribe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.google.android.play.core.review.ReviewManagerFactory
import ld.fire.tv.fireremote.firestick.cast.AppAccessor
import ld.fire.tv.fireremote.firestick.cast.FireTVViewModel
import ld.fire.tv.fireremote.firestick.cast.R
import ld.fire.tv.fireremote.firestick.cast.databinding.FragmentSubscribeSplash3Binding
import ld.fire.tv.fireremote.firestick.cast.ui.fragment.base.BaseFragment
import ld.fire.tv.fireremote.firestick.cast.utils.AppLogger
import ld.fire.tv.fireremote.firestick.cast.utils.AdImpressionReporter
import ld.fire.tv.fireremote.firestick.cast.utils.ClickDebouncer

class SubscribeSplash3Fragment : BaseFragment() {
    /**
     * 获取 Fire TV ViewModel 实例
     */
    private val fireTVViewModel: FireTVViewModel by lazy { AppAccessor.androidViewModel }

    /**
     * Set in onCreateView and null-checked by each later step.
     */
    private var _binding: FragmentSubscribeSplash3Binding? = null

    companion object {
        /**
         * 创建新的 SubscribeSplash3Fragment 实例
         * @return SubscribeSplash3Fragment 实例
         */
        @JvmStatic
        fun newInstance(): SubscribeSplash3Fragment {
            return SubscribeSplash3Fragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSubscribeSplash3Binding.inflate(inflater, container, false)
        return _binding?.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AdImpressionReporter.visitGuidePage3()
        
        // 为继续按钮设置点击监听器
        _binding?.continueButton?.setOnClickListener { v -> onContinueClicked(v) }
        
        // 显示 Google 评分
        showGoogleRate()
        
        // 应用按钮适配
        fitContuntButton()
    }

    /**
     * 继续按钮点击事件处理
     * @param v 视图对象
     */
    private fun onContinueClicked(v: View?) {
        ClickDebouncer.setOnClickListenerDebounced { // 导航到第四个订阅页面
            navigateNextSplash4()
        }
    }

    /**
     * 导航到第四个订阅页面
     */
    private fun navigateNextSplash4() {
        try {
            // A missing NavController or an unreachable destination makes this throw; the
            // exception is printed and the page stays.
            findNavController().navigate(R.id.subscribeSplash4Fragment)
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
        // Example: 1080x2400 gives 0.45, below 0.5625, so the bottom margin below is applied.
        val screenRatio = displayMetrics.widthPixels.toFloat() / displayMetrics.heightPixels
        
        // 如果屏幕宽高比小于 9:16，调整边距
        if (!(screenRatio >= 0.5625f)) { // 9:16 = 0.5625
            // The parent must supply MarginLayoutParams for this cast; start and end are kept, top
            // becomes 0, and bottom takes the dimension.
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
     * 显示 Google 评分对话框
     */
    private fun showGoogleRate() {
        // The view model is notified before the request and whatever its outcome.
        fireTVViewModel.showGoogleRate()
        // requireActivity throws IllegalStateException if the fragment is not attached.
        val reviewManager = ReviewManagerFactory.create(requireActivity())
        val reviewInfoTask = reviewManager.requestReviewFlow()
        reviewInfoTask.addOnCompleteListener { task ->
            if (task.isSuccessful()) {
                // We got the ReviewInfo object
                val reviewInfo = task.getResult()
                try {
                    // This listener can run after the user has left the page; requireActivity
                    // would then throw, and the catch only prints the exception.
                    val flow = reviewManager.launchReviewFlow(requireActivity(), reviewInfo)
                    // The Play review flow completes successfully even when no dialog is shown, so
                    // this result only records that the flow ended.
                    flow.addOnCompleteListener { task2 ->
                        // 记录评价流程的结果
                        if (task2.isSuccessful()) {
                            AppLogger.i("InAppReview Review launchReviewFlow success")
                        } else {
                            AppLogger.i("InAppReview Review launchReviewFlow failed", task2.getException())
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // There was some problem, log the error.
                AppLogger.i("InAppReview Review request failed", task.getException())
            }
        }
    }
}
