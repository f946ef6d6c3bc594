/*
 * Fills a banner view with drawable resource ids, one image per page, falling back to
 * R.mipmap.fire_tv_empt_img when a page's id is null.
 */
package app.fire.tv.fireremote.firestick.cast.ui.adapter

import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import ld.fire.tv.fireremote.firestick.cast.R

class SubscribeBannerAdapter : BaseBannerAdapter<Int>() {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_subscribe_banner
    }

    override fun bindData(
        holder: BaseViewHolder<Int>?,
        data: Int?,
        position: Int,
        pageSize: Int
    ) {
        holder?.setImageResource(R.id.imageView, data ?: R.mipmap.fire_tv_empt_img)
    }
}
