// Stand-in for BannerViewPager's BaseBannerAdapter (com.github.zhpanvip:bannerviewpager is on JitPack only).
package com.zhpan.bannerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/** Pages a list of data; the layout comes from [getLayoutId], the binding from [bindData]. */
abstract class BaseBannerAdapter<T> : RecyclerView.Adapter<BaseViewHolder<T>>() {
    internal val data = mutableListOf<T>()

    @LayoutRes
    abstract fun getLayoutId(viewType: Int): Int

    protected abstract fun bindData(holder: BaseViewHolder<T>?, data: T?, position: Int, pageSize: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T> =
        BaseViewHolder(LayoutInflater.from(parent.context).inflate(getLayoutId(viewType), parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) =
        bindData(holder, data[position], position, data.size)

    /**
     * Only the real page count; the library's adapter reports a far larger one while looping.
     */
    override fun getItemCount() = data.size
}
