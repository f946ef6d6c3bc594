/*
 * Pull-to-refresh header for SmartRefreshLayout that swaps its label text and arrow as the layout
 * reports state changes. Pulling shows the pull-down text with the arrow upright, and passing the
 * release threshold flips the arrow 180 degrees. Refreshing hides the arrow. Releasing starts the
 * progress image animation, and onFinish stops and hides it, so those two calls bracket each
 * refresh.
 */
package ld.fire.tv.fireremote.firestick.cast.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import ld.fire.tv.fireremote.firestick.cast.R
import ld.fire.tv.fireremote.firestick.cast.databinding.LayoutConnectRefreshBinding

class FireTVClassicsHeader constructor(context: Context, attrs: AttributeSet? = null) :
    SimpleComponent(context, attrs, 0),
    RefreshHeader {

    /**
     * Inflated without a parent on first access, which happens in init; the label strings below
     * are likewise read from resources only when first shown.
     */
    val binding: LayoutConnectRefreshBinding by lazy { inflateBinding(context) }

    private val pullDownText by lazy { resolvePullDownText(context) }
    private val refreshingText by lazy { resolveRefreshingText(context) }
    private val releaseToRefreshText by lazy { resolveReleaseToRefreshText(context) }

    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.Translate
    }

    override fun getView(): View {
        return this
    }

    init {
        // Width matches the header and height wraps the content, since the inflated root carries
        // no parent layout params.
        addView(binding.root, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    /**
     * Stops and hides the spinner, then returns whatever the superclass reports.
     */
    override fun onFinish(layout: RefreshLayout, success: Boolean): Int {
        val progressView = binding.connectRefreshProgressImg
        progressView.clearAnimation()
        progressView.visibility = GONE
        return super.onFinish(layout, success)
    }

    override fun onReleased(layout: RefreshLayout, layoutHeight: Int, maxDragHeight: Int) {
        // Release reuses the start path, so whichever of the two calls comes first starts the
        // animation.
        onStartAnimator(layout, layoutHeight, maxDragHeight)
    }


    override fun onStartAnimator(layout: RefreshLayout, headerHeight: Int, extendHeight: Int) {
        val progressView = binding.connectRefreshProgressImg
        // Repeated calls are harmless because the animation is loaded and started only while the
        // image is not visible, which onFinish restores after each refresh.
        if (progressView.visibility != VISIBLE) {
            progressView.visibility = VISIBLE
            val anim = AnimationUtils.loadAnimation(context, R.anim.fire_tv_connect_refresh_animator)
            progressView.startAnimation(anim)
        }
    }

    override fun onStateChanged(layout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        when (newState) {
            RefreshState.None,
            RefreshState.PullDownToRefresh -> {
                binding.connectRefreshText.text = pullDownText
                binding.connectRefreshImg.visibility = VISIBLE
                // Rotation animates back to upright, undoing the flip if the user drags back above
                // the threshold.
                binding.connectRefreshImg.animate().rotation(0f)
            }
            RefreshState.ReleaseToRefresh -> {
                binding.connectRefreshText.text = releaseToRefreshText

                binding.connectRefreshImg.animate().rotation(180f)
            }
            RefreshState.RefreshReleased,
            RefreshState.Refreshing -> {
                binding.connectRefreshText.text = refreshingText
                // The arrow stays hidden until the next None or PullDownToRefresh state.
                binding.connectRefreshImg.visibility = GONE
            }
            // Load, two-level, cancel and finish states leave the header unchanged.
            RefreshState.PullUpToLoad,
            RefreshState.PullDownCanceled,
            RefreshState.PullUpCanceled,
            RefreshState.ReleaseToLoad,
            RefreshState.ReleaseToTwoLevel,
            RefreshState.TwoLevelReleased,
            RefreshState.LoadReleased,
            RefreshState.Loading,
            RefreshState.TwoLevel,
            RefreshState.RefreshFinish,
            RefreshState.LoadFinish,
            RefreshState.TwoLevelFinish -> {
            }
        }
    }

    companion object {

        private fun inflateBinding(context: Context) = LayoutConnectRefreshBinding.inflate(LayoutInflater.from(context))

        private fun resolvePullDownText(context: Context) = context.resources.getString(R.string.header_pulldown)

        private fun resolveRefreshingText(context: Context) = context.resources.getString(R.string.header_refreshing)

        private fun resolveReleaseToRefreshText(context: Context) = context.resources.getString(R.string.header_release_refresh)
    }
}
