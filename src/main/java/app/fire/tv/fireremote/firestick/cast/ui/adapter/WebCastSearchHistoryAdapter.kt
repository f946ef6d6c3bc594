/*
 * Shows past web-cast search keys in a RecyclerView list, one row per SearchHistory, and reports
 * row taps and delete taps to a SearchHistoryActionListener. update replaces the whole list and
 * rebinds every row, and each row is bound by position directly from that list.
 */
package app.fire.tv.fireremote.firestick.cast.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dlna.SearchHistory
import ld.fire.tv.fireremote.firestick.cast.databinding.ItemWebCastSearchHistoryBinding

class WebCastSearchHistoryAdapter : RecyclerView.Adapter<WebCastSearchHistoryAdapter.ViewHolder>() {

    /**
     * Stays null until setListener is called, and taps before then are ignored.
     */
    private var listener: SearchHistoryActionListener? = null
    private val list = mutableListOf<SearchHistory>()

    fun setListener(listener: SearchHistoryActionListener) {
        this.listener = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun update(list: List<SearchHistory>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val searchHistory = list[position]
        holder.bindView(searchHistory)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemWebCastSearchHistoryBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    inner class ViewHolder(
        val binding: ItemWebCastSearchHistoryBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The click handlers capture the entry bound at this moment, so a tap reports the item the
         * holder last showed rather than looking up a position later.
         */
        fun bindView(searchHistory: SearchHistory) {
            binding.name.text = searchHistory.key
            binding.del.setOnClickListener {
                listener?.delSearchHistory(searchHistory)
            }
            binding.root.setOnClickListener {
                listener?.clickSearchHistory(searchHistory)
            }
        }
    }
}
