/*
 * Shows audio media items in a RecyclerView and can place ad rows among them. getAdCount,
 * getDataPosition and getItemViewType share one spacing rule, and together they turn adapter
 * positions into list indexes and row types. setList swaps in the data and switches ads off, so
 * setIsShowAd(true) has to come afterwards for ads to appear. File rows show the format label,
 * duration, name and thumbnail, and they pass debounced taps to the listener. Recycled rows cancel
 * their thumbnail loads.
 */
package app.fire.tv.fireremote.firestick.cast.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.gms.ads.nativead.NativeAd
import app.dlna.MediaItem3
import ld.fire.tv.fireremote.firestick.cast.R
import ld.fire.tv.fireremote.firestick.cast.databinding.ItemCastAudioFileBinding
import ld.fire.tv.fireremote.firestick.cast.databinding.ItemCastFileAdBinding
import ld.fire.tv.fireremote.firestick.cast.ui.activity.cast.CastAudioFileClickListener
import ld.fire.tv.fireremote.firestick.cast.utils.ClickDebouncer
import ld.fire.tv.fireremote.firestick.cast.utils.FormatUtils
import ld.fire.tv.fireremote.firestick.cast.utils.ImageLoader
import ld.fire.tv.fireremote.firestick.cast.utils.NativeAdHelper
import ld.fire.tv.fireremote.firestick.cast.utils.ResourceColors

class CastAudioFileAdapter(val context: Context) :
    RecyclerView.Adapter<CastAudioFileAdapter.ViewHolder>() {
    /**
     * File rows use 0, which is also what RecyclerView.Adapter returns by default from
     * getItemViewType; this adapter falls back to that default for file rows.
     */
    private val TYPE_FILE: Int = 0
    private val TYPE_AD: Int = 1

    /**
     * Holds the very list reference passed to setList, not a copy, and starts out empty.
     */
    private var list: MutableList<MediaItem3> = ArrayList()
    /**
     * Only when this is true do getAdCount, getDataPosition and getItemViewType count and place ad
     * slots; setList resets it to false.
     */
    private var isShowAD: Boolean = false
    private var listener: OnFileItemClickListener? = null

    // One ad slot after the first three files, then one after every further ten.
    private fun getAdCount(): Int {
        // With ads on, 3 files give (3-3)/10+1 = 1 slot, 12 files give 1 and 13 give 2; fewer than
        // 3 files, even none, still give one slot, and getItemViewType puts it last.
        var adCount: Int = 0
        if (isShowAD) {
            adCount = if (list.size >= 3) {
                (list.size - 3) / 10 + 1
            } else {
                1
            }
        } else {
            adCount = 0
        }
        return adCount
    }

    /**
     * Maps an adapter position to a list index by taking away the ad slots before it. Ads sit at
     * positions 3, 14, 25 and so on, so position 15 gives 15 - ((15-3)/11 + 1) = 13. With fewer
     * than 3 files the single ad is last, so earlier positions map unchanged. This must keep the
     * same spacing as getItemViewType, or rows bind the wrong file.
     */
    private fun getDataPosition(position: Int): Int {
        return if (isShowAD) {
            if (list.size < 3) {
                position
            } else if (position < 3) {
                position
            } else {
                position - ((position - 3) / 11 + 1)
            }
        } else {
            position
        }
    }

    /**
     * Returns null only when the mapped index falls outside the list; the index is computed once
     * for the check and again for the read.
     */
    fun getDataByPosition(position: Int): MediaItem3? {
        val count: Int = list.size

        val dataPosition = getDataPosition(position)
        return if (dataPosition in 0 until (count)) {
            list[getDataPosition(position)]
        } else {
            null
        }
    }

    override fun getItemCount(): Int {
        // The total is files plus ad slots, so it changes whenever setIsShowAd or setList runs.
        return list.size + getAdCount()
    }


    /**
     * With fewer than 4 rows (under 3 files plus the ad), the single ad is the last row. Otherwise
     * every row where position-3 is a multiple of 11 is an ad; positions 0 to 2 give negative
     * non-zero remainders, so they stay files.
     */
    override fun getItemViewType(position: Int): Int {
        if (isShowAD) {
            if (itemCount < 4) {
                if (position == itemCount - 1) {
                    return TYPE_AD
                }
            } else {
                if ((position - 3) % 11 == 0) {
                    return TYPE_AD
                }
            }

        }
        return super.getItemViewType(position)
    }

    /**
     * Refreshes every row, because turning ads on or off shifts the position of each file after
     * the first slot.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setIsShowAd(isShowAd: Boolean) {
        this.isShowAD = isShowAd
        notifyDataSetChanged()
    }

    /**
     * Order matters: this switches ads off, so ads for the new list only show after a later
     * setIsShowAd(true).
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setList(list: MutableList<MediaItem3>) {
        this.list = list
        this.isShowAD = false
        notifyDataSetChanged()
    }

    fun setListener(listener: OnFileItemClickListener) {
        this.listener = listener
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is FileViewHolder) {
            // Ad slots are skipped in the mapping, so the index here points into list rather than
            // at the adapter row.
            val dataPosition = getDataPosition(position)
            val castMediaFile = list.get(dataPosition)
            holder.onBind(castMediaFile)
        } else if (holder is AdViewHolder) {
            loadAd(holder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        when (viewType) {
            TYPE_FILE -> {
                // Inflating without a parent leaves the root with no layout params, so full width
                // and wrapped height are set by hand.
                val binding = ItemCastAudioFileBinding.inflate(LayoutInflater.from(parent.context))
                binding.root.layoutParams =
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                return FileViewHolder(binding)
            }
            TYPE_AD -> {
                val binding = ItemCastFileAdBinding.inflate(LayoutInflater.from(parent.context))
                binding.root.layoutParams =
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                return AdViewHolder(binding)
            }
            else -> {
                val binding = ItemCastAudioFileBinding.inflate(LayoutInflater.from(parent.context))
                binding.root.layoutParams =
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                return FileViewHolder(binding)
            }
        }
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        // Lets each holder release its own resources; file holders cancel their thumbnail load.
        holder.recycledView()
    }


    open class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        open fun recycledView() {

        }
    }

    inner class FileViewHolder(private val binding: ItemCastAudioFileBinding) : ViewHolder(binding.root) {

        fun onBind(castMediaFile: MediaItem3) {
            // The format label is upper-cased in the device's default locale, and the duration is
            // formatted without an hour field.
            binding.audioType.text = castMediaFile.getNameFormat().uppercase(java.util.Locale.getDefault())
            binding.audioTime.text = FormatUtils.convertTimeWithoutHour(castMediaFile.duration)
            binding.audioName.text = castMediaFile.name
            // The thumbnail is decoded at 300x300 and kept in the disk cache but not the memory
            // cache; the audio placeholder shows while it loads and when it fails.
            ImageLoader.with(binding.audioImage)
                .load(castMediaFile.getThumbUri())
                .error(R.mipmap.fire_tv_empt_audio)
                .placeholder(R.mipmap.fire_tv_empt_audio)
                .override(300, 300)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true)
                .into(binding.audioImage)

            binding.audioName.setSelected(true)
            // The listener must also implement CastAudioFileClickListener, or the cast throws.
            // adapterPosition is read at tap time and counts ad slots, so it is not a list index.
            binding.root.setOnClickListener {
                // Repeated taps are debounced before the listener is notified.
                ClickDebouncer.setOnClickListenerDebounced {
                    listener?.let {
                        (it as CastAudioFileClickListener).onClick(this@FileViewHolder, adapterPosition, castMediaFile)
                    }
                }
            }
        }

        override fun recycledView() {
            super.recycledView()
            // Clearing the load keeps a late image from landing in a holder that has already been
            // rebound to another file.
            ImageLoader.with(binding.audioImage).clear(binding.audioImage)
        }
    }


    fun loadAd(adViewHolder: AdViewHolder) {
        // No ad is loaded into this slot.
    }

    inner class AdViewHolder(val binding: ItemCastFileAdBinding) : ViewHolder(binding.root) {
        /**
         * Asset views are registered on the ad view before setNativeAd attaches the ad. The icon
         * card first gets the ad icon colour and turns transparent only when the ad has an icon.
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
            // A missing call to action hides the button but keeps its space (INVISIBLE), while a
            // missing icon removes the whole icon card (GONE).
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
                    binding.adIconCard.setCardBackgroundColor(
                        ResourceColors.getColor(
                            context.resources,
                            android.R.color.transparent
                        )
                    )
                    binding.adIconCard.visibility = View.VISIBLE
                }
            }
            NativeAdHelper.muteMediaView(binding.adMedia)
        }
    }
}
