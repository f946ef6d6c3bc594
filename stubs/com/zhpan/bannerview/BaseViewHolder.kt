// Stand-in for BannerViewPager's BaseViewHolder (com.github.zhpanvip:bannerviewpager is on JitPack only).
package com.zhpan.bannerview

import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun setImageResource(@IdRes viewId: Int, @DrawableRes resId: Int) {
        itemView.findViewById<ImageView>(viewId).setImageResource(resId)
    }
}
