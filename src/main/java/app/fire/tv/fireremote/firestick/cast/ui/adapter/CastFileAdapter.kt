/*
 * Shows image and video media items in a RecyclerView grid of thumbnails and can place ad rows
 * among them. getAdCount, getDataPosition and getItemViewType share one spacing rule: the first ad
 * comes at position 6 and another every 31 rows after it. setList copies items into the adapter's
 * own list and leaves the ad flag as it is. Taps on file rows go to the listener together with the
 * bound position and item. Recycled rows cancel their thumbnail loads.
 */
package app.fire.tv.fireremote.firestick.cast.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.gms.ads.nativead.NativeAd
import app.dlna.MediaItem3
import ld.fire.tv.fireremote.firestick.cast.R
import ld.fire.tv.fireremote.firestick.cast.databinding.ItemCastFileAdBinding
import ld.fire.tv.fireremote.firestick.cast.ui.activity.cast.CastFileClickListener2
import ld.fire.tv.fireremote.firestick.cast.utils.FormatUtils
import ld.fire.tv.fireremote.firestick.cast.utils.ImageLoader
import ld.fire.tv.fireremote.firestick.cast.utils.NativeAdHelper
import ld.fire.tv.fireremote.firestick.cast.utils.ResourceColors

class CastFileAdapter(val context: Context) :
    RecyclerView.Adapter<CastFileAdapter.ViewHolder>() {

    /**
     * getItemViewType returns TYPE_FILE explicitly for every row that is not an ad.
     */
    private val TYPE_FILE: Int = 0
    private val TYPE_AD: Int = 1

    /**
     * The adapter owns this list: setList copies items into it, so later changes to the caller's
     * list only show after setList runs again.
     */
    private var list: MutableList<MediaItem3> = ArrayList()
    /**
     * Only when this is true do the count, mapping and type functions include ad slots; setList
     * leaves it unchanged.
     */
    private var isShowAD: Boolean = false
    private var listener: OnFileClickListener? = null

    // One ad slot after the first six files, then one after every further thirty.
    private fun getAdCount(): Int {
        // With ads on, 5 or 6 files give one slot ((5-6)/30 truncates to 0 in Kotlin), 35 files
        // give 1 and 36 give 2; fewer than 5 files, even none, still give one slot.
        val adCount = when {
            isShowAD -> {
                if (list.size >= 5) {
                    (list.size - 1 - 5) / 30 + 1
                } else 1
            }
            else -> {
                0
            }
        }
        return adCount

    }

    private fun getCount(): Int {
        return list.size + getAdCount()
    }

    /**
     * Each file after position 6 moves back by the ad slots before it, with ads at 6, 37, 68 and
     * so on. For example, position 38 gives 38 - 1 - 32/31 = 36. With 6 or fewer files the single
     * ad is last, so earlier positions map unchanged.
     */
    private fun getDataPosition(position: Int): Int {
        return if (isShowAD) {
            if (list.size <= 6) {
                position
            } else {
                if (position < 6) {
                    position
                } else {
                    position - 1 - (position - 6) / 31
                }
            }
        } else {
            position
        }
    }

    /**
     * Bounds are checked against the adapter count, which includes ad slots, rather than against
     * the mapped list index.
     */
    fun getDataByPosition(position: Int): MediaItem3? {
        return if (position in 0 until (itemCount)) {
            list[getDataPosition(position)]
        } else {
            null
        }
    }

    override fun getItemCount(): Int {
        return getCount()
    }


    override fun getItemViewType(position: Int): Int {
        if (isShowAD) {
            // With 7 or more rows the spacing rule applies; 6 files give 7 rows, and their ad at
            // position 6 is also the last row. Shorter lists put the single ad last.
            if (itemCount >= 7) {
                if ((position - 6) % 31 == 0) {
                    return TYPE_AD
                }
            } else {
                if (position == itemCount - 1) {
                    return TYPE_AD
                }
            }
        }
        return TYPE_FILE

    }


    @SuppressLint("NotifyDataSetChanged")
    fun setIsShowAd(isShowAd: Boolean) {
        this.isShowAD = isShowAd
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setList(list: MutableList<MediaItem3>) {
        // Copying keeps the adapter's own list instance the same across calls.
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    fun setListener(listener: OnFileClickListener) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is FileViewHolder) {
            val dataPosition = getDataPosition(position)
            val castMediaFile = list.get(dataPosition)
            holder.bindView(castMediaFile)
            // The handler keeps the position bound here instead of reading it at tap time, and it
            // reads the file from list again when tapped. The listener must also implement
            // CastFileClickListener2, or the cast throws, and the position it gets counts ad
            // slots.
            holder.itemView.setOnClickListener {
                listener?.let {
                    val data = list.get(getDataPosition(position))
                    (it as CastFileClickListener2).onClick(holder, position, data)
                }
            }
        } else if (holder is AdViewHolder) {
            loadAd(holder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        when (viewType) {
            TYPE_FILE -> {
                // Inflated against the parent without attaching, so the layout params from the
                // layout file apply; the ad row is inflated without a parent.
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_cast_file, parent, false)
                return FileViewHolder(view)
            }
            TYPE_AD -> {
                val binding = ItemCastFileAdBinding.inflate(LayoutInflater.from(parent.context))
                return AdViewHolder(binding)
            }
            else -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_cast_file, parent, false)
                return FileViewHolder(view)
            }
        }
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        holder.recycled()
    }

    open class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        open fun recycled() {

        }
    }

    inner class FileViewHolder(view: View) : ViewHolder(view) {
        /**
         * Views are looked up once per holder, not on every bind.
         */
        private val itemCastFileImage: ImageView = view.findViewById(R.id.itemCastFileImage)
        private val itemCastFileTime: TextView = view.findViewById(R.id.itemCastFileTime)


        fun bindView(castMediaFile: MediaItem3) {

            // Items of type "video" get the video placeholder and all other items get the image
            // one. It is set directly so the row shows it before the thumbnail load starts.
            val resId = if (castMediaFile.type == "video") R.mipmap.fire_tv_empt_video else R.mipmap.fire_tv_empt_img
            itemCastFileImage.setImageResource(resId)
            // Decoded at 300x300 and kept in the disk cache only, with the same placeholder for
            // loading and for failure.
            ImageLoader.with(itemCastFileImage)
                .load(castMediaFile.getThumbUri())
                .placeholder(resId)
                .error(resId)
                .override(300, 300)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true)
                .into(itemCastFileImage)
            // Only video items get their duration text, formatted by FormatUtils.convertTime.
            if (castMediaFile.type == "video") {
                itemCastFileTime.text = FormatUtils.convertTime(castMediaFile.duration)
            }
        }

        override fun recycled() {
            super.recycled()
            // Cancels the pending load so that a late image cannot fill a holder that now shows
            // another item.
            ImageLoader.with(itemCastFileImage).clear(itemCastFileImage)
        }
    }

    fun loadAd(holder: AdViewHolder) {
        // No ad is loaded into this slot.
    }

    inner class AdViewHolder(val binding: ItemCastFileAdBinding) : ViewHolder(binding.root) {
        /**
         * Asset views are registered before setNativeAd attaches the ad; the icon card turns
         * transparent only when the ad carries an icon.
         */
        fun bindView(nativeAd: NativeAd) {
            binding.adLottie.visibility = View.GONE
            binding.ad.let {
                it.iconView = binding.adIcon
                it.headlineView = binding.adName
                it.callToActionView = binding.adAction
                it.mediaView = binding.adMedia
                it.setNativeAd(nativeAd)
                binding.adIconCard.setCardBackgroundColor(ResourceColors.getColor(context.resources, R.color.fire_tv_ad_icon_color))
            }
            binding.adAction.isEnabled = true
            binding.adNameView.visibility = View.GONE

            binding.adName.text = nativeAd.headline
            binding.adAda.visibility = View.VISIBLE
            nativeAd.mediaContent?.let {
                binding.adMedia.mediaContent = it
            }
            // A null call to action keeps the button's space (INVISIBLE), while a null icon
            // removes the icon card (GONE).
            if (nativeAd.callToAction == null) {
                binding.adAction.visibility = View.INVISIBLE
            } else {
                binding.adAction.visibility = View.VISIBLE
                binding.adAction.text = nativeAd.callToAction
            }
            if (nativeAd.icon == null) {
                binding.adIconCard.visibility = View.GONE
            } else {
                nativeAd.icon!!.let {
                    NativeAdHelper.loadNativeIcon(it, binding.adIcon)
                    binding.adIconCard.setCardBackgroundColor(ResourceColors.getColor(context.resources, android.R.color.transparent))
                    binding.adIconCard.visibility = View.VISIBLE
                }
            }
            NativeAdHelper.muteMediaView(binding.adMedia)
        }
    }
}
