// Stand-in for BannerViewPager (com.github.zhpanvip:bannerviewpager is on JitPack only): a ViewPager2
// that pages its adapter's data and turns to the next page every few seconds while the lifecycle is resumed.
package com.zhpan.bannerview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2

class BannerViewPager<T> @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), DefaultLifecycleObserver {

    private val pager = ViewPager2(context).also {
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
    private var adapter: BaseBannerAdapter<T>? = null
    private val turnPage = object : Runnable {
        override fun run() {
            val count = adapter?.itemCount ?: 0
            // Jumps from the last page straight back to page 0; the library loops endlessly by
            // default, so its pages always run forward.
            if (count > 1) pager.currentItem = (pager.currentItem + 1) % count
            postDelayed(this, INTERVAL_MS)
        }
    }

    fun setAdapter(adapter: BaseBannerAdapter<T>): BannerViewPager<T> {
        this.adapter = adapter
        pager.adapter = adapter
        return this
    }

    @SuppressLint("NotifyDataSetChanged")
    fun create(data: List<T>) {
        val adapter = checkNotNull(adapter) { "setAdapter before create" }
        adapter.data.clear()
        adapter.data.addAll(data)
        adapter.notifyDataSetChanged()
    }

    fun registerLifecycleObserver(lifecycle: Lifecycle): BannerViewPager<T> {
        lifecycle.addObserver(this)
        return this
    }

    override fun onResume(owner: LifecycleOwner) {
        removeCallbacks(turnPage)
        postDelayed(turnPage, INTERVAL_MS)
    }

    override fun onPause(owner: LifecycleOwner) {
        removeCallbacks(turnPage)
    }

    private companion object {
        const val INTERVAL_MS = 3000L
    }
}
