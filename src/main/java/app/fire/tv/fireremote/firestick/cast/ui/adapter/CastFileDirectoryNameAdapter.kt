/*
 * Shows a list of directory names with one highlighted entry, whose index is kept in
 * selectPosition. A click only moves selectPosition and rebinds every row. The subclass's
 * onItemClick is then called from bindView whenever the selected row binds, including its first
 * bind after setData with the default index 0.
 */
package app.fire.tv.fireremote.firestick.cast.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ld.fire.tv.fireremote.firestick.cast.databinding.ItemCastFileDirectoryNameBinding

abstract class CastFileDirectoryNameAdapter(val context: Context) : RecyclerView.Adapter<CastFileDirectoryNameAdapter.ViewHolder>() {



    /**
     * Index of the highlighted row, starting at 0; setData neither resets nor clamps it, so with a
     * shorter new list no row may match.
     */
    var selectPosition = 0
    private val list = mutableListOf<String>()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<String>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    abstract fun onItemClick(position: Int, directoryName: String)

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(position,::onItemClick)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemCastFileDirectoryNameBinding.inflate(
            LayoutInflater.from(parent.context),parent,false))
    }


    inner class ViewHolder(private val binding: ItemCastFileDirectoryNameBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("NotifyDataSetChanged")
        fun bindView(position: Int, onItemClick: (Int,String)->Unit) {
            val name = list[position]
            // Names longer than 16 characters are cut to their first 13 plus "...", so a
            // 20-character name shows as 16 characters, while a name of exactly 16 shows
            // unchanged.
            binding.directoryName.text = if (name.length>16) name.subSequence(0,13).toString()+"..." else name
            if (selectPosition == position) {
                binding.directoryName.isSelected = true
                onItemClick(position,list[position])
            } else {
                binding.directoryName.isSelected = false
            }

            binding.root.setOnClickListener {
                // Stores the position captured at bind time; the full rebind then highlights this
                // row, clears the old one and triggers onItemClick for it.
                selectPosition = position
                notifyDataSetChanged()
            }
        }
    }
}
