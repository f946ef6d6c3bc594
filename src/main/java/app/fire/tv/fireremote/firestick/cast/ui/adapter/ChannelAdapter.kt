/*
 * Lists apps as rows with an icon and a favourite toggle, leaving click and favourite handling to
 * subclasses through onClick and favouriteChange. setData replaces the whole list and redraws
 * every row, and getDataSize reports the current count. Each bind chooses an icon source, loads it
 * through ImageLoader with a shared placeholder and error image, and sets the favourite view's
 * selected state from the AppInfo.
 */
package app.fire.tv.fireremote.firestick.cast.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dlna.AppInfo
import ld.fire.tv.fireremote.firestick.cast.R
import ld.fire.tv.fireremote.firestick.cast.databinding.ItemChannelBinding
import ld.fire.tv.fireremote.firestick.cast.utils.ImageLoader

abstract class ChannelAdapter : RecyclerView.Adapter<ChannelAdapter.ChannelViewHolder>() {
    private val list = mutableListOf<AppInfo>()

    fun getDataSize(): Int {
        return list.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(t: List<AppInfo>) {
        list.clear()
        list.addAll(t)
        notifyDataSetChanged()
    }

    /**
     * Extends the nested ViewHolder, an open passthrough to RecyclerView.ViewHolder with no
     * members of its own.
     */
    class ChannelViewHolder(val binding: ItemChannelBinding) : ViewHolder(binding.root) {

        fun bindView(appInfo: AppInfo, onClick: (Int, AppInfo) -> Unit, favouriteChange: (AppInfo) -> Unit) {
            // adapterPosition is read when the click happens, not at bind time, so it gives the
            // row's position then; it is RecyclerView.NO_POSITION (-1) while the row is being
            // removed.
            binding.root.setOnClickListener { onClick(adapterPosition, appInfo) }
            // Typed Any? so it can hold either a bundled drawable resource id or the app's icon
            // URI, whichever is passed to ImageLoader.
            var iconUrl: Any? = null
            // Five specific app ids use bundled mipmap icons, and any other id falls back to
            // iconArtSmallUri from the AppInfo.
            when (appInfo.appId) {
                "com.amazon.bueller.photos" -> {
                    iconUrl = R.mipmap.fire_tv_channel_icon_photos
                }

                "com.amazon.firetv.youtube" -> {
                    iconUrl = R.mipmap.fire_tv_channel_icon_youtube
                }

                "com.amazon.cloud9" -> {
                    iconUrl = R.mipmap.fire_tv_channel_icon_internet
                }

                "com.netflix.ninja" -> {
                    iconUrl = R.mipmap.fire_tv_channel_icon_netflix
                }

                "com.amazon.bueller.music" -> {
                    iconUrl = R.mipmap.fire_tv_channel_icon_music
                }

                else -> {
                    iconUrl = appInfo.iconArtSmallUri
                }
            }



            // The click below does not flip this state itself; the shown state changes only when
            // the row is bound again with updated data.
            binding.favourite.isSelected = appInfo.favourite
            binding.favourite.setOnClickListener { favouriteChange(appInfo) }
            ImageLoader.with(binding.icon).load(iconUrl)
                .placeholder(R.mipmap.fire_tv_empt_img)
                .error(R.mipmap.fire_tv_empt_img).into(binding.icon)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ChannelViewHolder {
        return ChannelViewHolder(
            ItemChannelBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        holder: ChannelViewHolder,
        position: Int
    ) {
        // Maps the adapter position to a list index through getDataPosition, which returns it
        // unchanged, so the index equals the position.
        holder.bindView(list[getDataPosition(position)], ::onClick, ::favouriteChange)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    open class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
    abstract fun onClick(position: Int, appInfo: AppInfo)
    abstract fun favouriteChange(fireAppInfo: AppInfo)

    private fun getDataPosition(position: Int): Int {
        return position
    }


}
