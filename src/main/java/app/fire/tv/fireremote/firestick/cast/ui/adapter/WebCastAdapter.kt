/*
 * Shows the media links found for web casting, one row per JsonModel. setDate replaces the whole
 * list and redraws it. onBindViewHolder fills each row through the holder and attaches a click
 * that looks up the link by its bound position and passes it to the listener. Each row shows the
 * link address and an image loaded from that same address, with different fallback images for
 * videos and frames.
 */
package app.fire.tv.fireremote.firestick.cast.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dlna.JsonModel
import app.dlna.MediaFrame
import app.dlna.VideoLink
import ld.fire.tv.fireremote.firestick.cast.R
import ld.fire.tv.fireremote.firestick.cast.databinding.ItemWebCastBinding
import ld.fire.tv.fireremote.firestick.cast.ui.activity.webcast.WebCastLinkClickListener
import ld.fire.tv.fireremote.firestick.cast.utils.ImageLoader

class WebCastAdapter : RecyclerView.Adapter<WebCastAdapter.ViewHolder>() {
    /**
     * Backing list; setDate replaces it in full.
     */
    private val links = arrayListOf<JsonModel>()

    private var listener: OnItemClickCallback? = null

    override fun getItemCount(): Int = links.size

    @SuppressLint("NotifyDataSetChanged")
    fun setDate(list: List<JsonModel>) {
        links.clear()
        links.addAll(list)
        notifyDataSetChanged()
    }

    companion object {
        private fun View.handleItemClick(adapter: WebCastAdapter, i: Int) {
            setOnClickListener {
                // The listener must also be a WebCastLinkClickListener, or the cast throws on
                // click; with no listener set, clicks do nothing.
                adapter.listener?.let {
                    // The list is read when the row is clicked, using the position captured at
                    // bind time.
                    val link = adapter.links[i]
                    (it as WebCastLinkClickListener).click(link)
                }
            }
        }
    }

    fun setListener(listener: OnItemClickCallback) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val videoLink = links[position]
        holder.bindView(videoLink)
        holder.itemView.handleItemClick(this, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemWebCastBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: ItemWebCastBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindView(webCastLink: JsonModel) {
            // Only VideoLink and MediaFrame entries fill the row.
            if (webCastLink is VideoLink) {
                binding.link.text = webCastLink.address
                binding.videoQuality.text =
                    if (webCastLink.videoQuality.isNotEmpty()) webCastLink.videoQuality else ""
                // The image is requested from the link address itself, and the video placeholder
                // shows while it loads or if it fails.
                ImageLoader.with(binding.icon).load(webCastLink.address)
                    .placeholder(R.mipmap.fire_tv_empt_video)
                    .error(R.mipmap.fire_tv_empt_video)
                    .into(binding.icon)
            } else if (webCastLink is MediaFrame) {
                binding.link.text = webCastLink.address
                // Frames have no quality, so the label is cleared to keep a recycled row from
                // showing an old value.
                binding.videoQuality.text = ""
                ImageLoader.with(binding.icon).load(webCastLink.address)
                    .placeholder(R.mipmap.fire_tv_empt_img)
                    .error(R.mipmap.fire_tv_empt_img)
                    .into(binding.icon)
            }

        }
    }
}
