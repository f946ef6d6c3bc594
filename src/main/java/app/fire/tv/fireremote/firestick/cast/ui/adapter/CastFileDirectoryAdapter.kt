/*
 * Shows one RecyclerView row per group of MediaItem3 entries. setData turns a map of groups into
 * an ordered list, and each row shows the parent folder name of its first item, the item count and
 * an image. Subclasses supply loadImage and onItemClick, and the adapter hands both to each
 * ViewHolder as function references. selectCastFile searches the same list that setData filled, so
 * it finds nothing until setData has run.
 */
package app.fire.tv.fireremote.firestick.cast.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.dlna.MediaItem3
import java.io.File
import ld.fire.tv.fireremote.firestick.cast.databinding.ItemCastFileDirectoryBinding
import ld.fire.tv.fireremote.firestick.cast.utils.ClickDebouncer

abstract class CastFileDirectoryAdapter :
    RecyclerView.Adapter<CastFileDirectoryAdapter.ViewHolder>() {
    /**
     * Holds one entry per row, in the map's key iteration order, and each entry is the full item
     * list shown by that row.
     */
    private val castMediaFileList = mutableListOf<List<MediaItem3>>()

    /**
     * Finds the first group holding an item with the same id as selectCastFile and passes that
     * whole group to changeToDir; a null selection or no match calls nothing.
     */
    fun selectCastFile(selectCastFile: MediaItem3?, changeToDir: (List<MediaItem3>)->Unit) {
        selectCastFile?.let { selectFile ->
            castMediaFileList.forEach { f ->
                if (f.firstOrNull { f -> f.id == selectFile.id } != null) {
                    changeToDir(f)
                    // This is a non-local return out of selectCastFile from the inline forEach, so
                    // at most one group is reported even if the id appears in several.
                    return
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(castMediaFiles: Map<String, List<MediaItem3>>) {
        // Clearing first makes each call replace the rows rather than append to them.
        castMediaFileList.clear()
        castMediaFiles.keys.forEach { key ->
            castMediaFiles[key]?.let {
                castMediaFileList.add(it)
            }
        }
        notifyDataSetChanged()
    }

    abstract fun onItemClick(viewHolder: CastFileDirectoryAdapter.ViewHolder, position: Int,castMediaFiles: List<MediaItem3>)

    abstract fun loadImage(imageView: ImageView, list: List<MediaItem3>)

    override fun getItemCount(): Int {
        return castMediaFileList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(castMediaFileList[position],position,::onItemClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCastFileDirectoryBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding,::loadImage)
    }


    class ViewHolder(val binding: ItemCastFileDirectoryBinding,val loadImage :(ImageView,List<MediaItem3>) ->Unit) :
        RecyclerView.ViewHolder(binding.root) {


        private fun setDirectoryName(castMediaFile: MediaItem3) {
            // Takes the name of the directory holding the first item's path, so /sdcard/DCIM/a.jpg
            // gives DCIM; a path with no parent falls back to the fixed text.
            binding.itemCastFileDirectoryName.text = File(castMediaFile.path).parentFile?.name?.let {
                it
            }?:"Unknow"
        }

        @SuppressLint("SetTextI18n")
        fun bindView(list: List<MediaItem3>, position: Int, onItemClick: (ViewHolder, Int,List<MediaItem3>) ->Unit) {

            // An empty group skips the name and image updates and only sets the count text, here
            // "Total 0".
            if (list.isNotEmpty()) {
                setDirectoryName(list[0])
                loadImage(binding.itemCastFileDirectoryImg, list)
            }
            binding.itemCastFileDirectoryNum.text = "Total "+ list.size
            binding.root.setOnClickListener {
                ClickDebouncer.setOnClickListenerDebounced {
                    onItemClick(this,position, list)
                }
            }
        }
    }
}
