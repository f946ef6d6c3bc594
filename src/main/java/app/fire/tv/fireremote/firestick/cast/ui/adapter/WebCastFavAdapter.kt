/*
 * Feeds a RecyclerView of web shortcuts laid out in a fixed order: an add-favourite tile at
 * position 0, then the built-in ChannelDefaults.defaultFavoriteWebs, then the user's saved
 * IconEntry list, with one optional native ad slot spliced in at adPosition. upData replaces the
 * saved list, and showNative or dismissNative switch the ad slot on or off; each of these forces a
 * full rebind. getItemCount and getItemViewType derive the layout from adPosition, and
 * FavViewHolder.showWeb undoes the same offsets to map a position back to a built-in or saved
 * entry. Taps go to the WebFavActionListener given to setListener, and do nothing until one is
 * set.
 */
package app.fire.tv.fireremote.firestick.cast.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.nativead.NativeAd
import ld.fire.tv.fireremote.firestick.cast.R
import fire.tv.fireremote.firestick.cast.ad.NativeAdManager
import app.dlna.IconEntry
import ld.fire.tv.fireremote.firestick.cast.databinding.ItemWebCastFavBinding
import ld.fire.tv.fireremote.firestick.cast.databinding.LayoutAdViewBinding
import app.ads.ChannelDefaults

class WebCastFavAdapter : RecyclerView.Adapter<WebCastFavAdapter.ViewHolder>() {

    private var listener: WebFavActionListener? = null
    private val list = mutableListOf<IconEntry>()
    /**
     * The ad drawn in the ad slot. dismissNative hides the slot only by resetting adPosition, so
     * this reference stays set after the slot is gone.
     */
    private var nativeAd: NativeAd? = null
    /**
     * Adapter position of the ad slot, or -1 while no ad slot is shown. It drives both
     * getItemCount and the offset that showWeb subtracts.
     */
    var adPosition: Int = -1
        private set

    @SuppressLint("NotifyDataSetChanged")
    fun dismissNative() {
        adPosition = -1
        notifyDataSetChanged()
    }

    fun setListener(listener: WebFavActionListener) {
        this.listener = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun upData(channelList: List<IconEntry>) {
        this.list.clear()
        this.list.addAll(channelList)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showNative(nativeAd: NativeAd) {
        // Only the first ad picks a slot; later ads reuse it and just replace nativeAd. The slot
        // is min(itemCount, 3), counted before the ad is added. With only the add tile (itemCount
        // 1) the ad goes at 1, the end of the list; with 5 items it goes at 3. Since itemCount is
        // at least 1, the add tile at 0 is never displaced.
        if (adPosition < 0) {
            adPosition = if (itemCount < 3) {
                itemCount
            } else {
                3
            }
        }
        this.nativeAd = nativeAd
        notifyDataSetChanged()
    }

    /**
     * Type 1 marks the ad slot; every other position gets the default type and is built as a
     * FavViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        if (adPosition == position) {
            return 1
        }
        return super.getItemViewType(position)
    }

    /**
     * The 1 counts the add tile at position 0, and the ad slot is counted only while adPosition is
     * set.
     */
    override fun getItemCount(): Int =
        list.size + 1 + ChannelDefaults.defaultFavoriteWebs.size + if (adPosition < 0) 0 else 1

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is FavViewHolder) {
            if (position == 0) {
                holder.showAddFav()
            } else {
                holder.showWeb(position)
            }
        } else if (holder is AdViewHolder) {
            holder.bindView()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (1 == viewType) {
            AdViewHolder(
                LayoutAdViewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            FavViewHolder(
                ItemWebCastFavBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }

    /**
     * A common base, so that the one adapter type can hold both the ad holder and the shortcut
     * holder.
     */
    open inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class AdViewHolder(val binding: LayoutAdViewBinding) : ViewHolder(binding.root) {
        fun bindView() {
            // Nothing is drawn if no ad has been supplied yet.
            nativeAd?.let {
                NativeAdManager.showNativeAd(binding.root.resources, it, binding)
            }
        }
    }

    inner class FavViewHolder(
        val binding: ItemWebCastFavBinding
    ) : ViewHolder(binding.root) {

        private fun showDefaultFavoriteWeb(position: Int) {
            val defaultFavoriteWeb = ChannelDefaults.defaultFavoriteWebs[position]
            binding.icon.setImageResource(defaultFavoriteWeb.localIcon)
            binding.name.setText(defaultFavoriteWeb.name)
            // Every show method sets all four visibilities, because a recycled holder may still
            // carry the state of another kind of tile.
            binding.addFav.visibility = View.GONE
            binding.icon.visibility = View.VISIBLE
            binding.name.visibility = View.VISIBLE
            binding.delFav.visibility = View.GONE
            binding.root.setOnClickListener {
                listener?.launchWeb(defaultFavoriteWeb.address)
            }
        }

        private fun showFavoriteWeb(position: Int) {
            val favoriteWeb = list[position]
            // The icon comes from a substring match on the address. youtube.com is tested first,
            // and any other address gets the default icon.
            if (favoriteWeb.address.contains("youtube.com")) {
                binding.icon.setImageResource(R.mipmap.fire_web_cast_youtube)
            } else if (favoriteWeb.address.contains("facebook.com")) {
                binding.icon.setImageResource(R.mipmap.fire_web_cast_facebook)
            } else {
                binding.icon.setImageResource(R.mipmap.fire_web_cast_default)
            }
            binding.name.setText(favoriteWeb.name)
            binding.addFav.visibility = View.GONE
            binding.icon.visibility = View.VISIBLE
            binding.name.visibility = View.VISIBLE
            binding.delFav.visibility = View.VISIBLE
            binding.root.setOnClickListener {
                listener?.launchWeb(favoriteWeb.address)
            }
            binding.delFav.setOnClickListener {
                listener?.delFavWeb(favoriteWeb)
            }
        }

        fun showAddFav() {
            binding.addFav.visibility = View.VISIBLE
            binding.icon.visibility = View.GONE
            binding.name.visibility = View.GONE
            binding.delFav.visibility = View.GONE
            binding.root.setOnClickListener {
                listener?.addFavWeb()
            }
        }

        fun showWeb(position: Int) {
            // Clips the delete button to its background outline and raises its elevation so that
            // it draws above the icon.
            binding.delFav.outlineProvider = ViewOutlineProvider.BACKGROUND;
            binding.delFav.clipToOutline = true;
            binding.delFav.elevation = 16.0f;
            // Skip the leading "add" slot and, once passed, the ad slot
            val realPosition =
                position - 1 - if (position < adPosition || adPosition < 0) {
                    0
                } else {
                    1
                }
            // Example with adPosition 3: position 2 gives realPosition 1, and position 4 gives
            // 4-1-1 = 2. Indices below defaultFavoriteWebs.size pick a built-in site; the rest
            // index the saved list after that size is subtracted. position == adPosition never
            // reaches this code, because that position is bound as an ad.
            if (realPosition < ChannelDefaults.defaultFavoriteWebs.size) {
                showDefaultFavoriteWeb(realPosition)
            } else {
                showFavoriteWeb(realPosition - ChannelDefaults.defaultFavoriteWebs.size)
            }
        }
    }

}
