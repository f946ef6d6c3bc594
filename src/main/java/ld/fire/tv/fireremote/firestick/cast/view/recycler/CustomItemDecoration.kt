/*
 * Item decoration that spaces list items along one axis. Inner neighbours split the gap, taking
 * half on each side, while the first and last items use their own outer spacing. Offsets on the
 * cross axis are zero.
 */
package ld.fire.tv.fireremote.firestick.cast.view.recycler

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CustomItemDecoration(
    private val firstItemTopSpace: Int,
    private val lastItemBottomSpace: Int,
    private val space: Int,
    private val orientation: Int = HORIZONTAL
) : RecyclerView.ItemDecoration() {
    companion object {
        const val HORIZONTAL = 0
        const val VERTICAL = 1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemPosition = parent.getChildAdapterPosition(view)
        val totalItemCount = parent.adapter?.itemCount ?: 0
        if (orientation == HORIZONTAL) {
            // With space 10, adjacent items contribute 5 each, making a 10-pixel gap; a
            // single-item list takes this branch, so its right offset is space/2.
            if (itemPosition == 0) {
                outRect.left = firstItemTopSpace
                outRect.right = space / 2
            } else if (itemPosition == totalItemCount - 1) {
                outRect.left = space / 2
                outRect.right = lastItemBottomSpace
            } else {
                outRect.left = space / 2
                outRect.right = space / 2
            }
            outRect.top = 0
            outRect.bottom = 0
        } else {
            outRect.left = 0
            outRect.right = 0
            outRect.top = if (itemPosition == 0) firstItemTopSpace else space / 2
            // In vertical mode the two checks are independent, so a single item gets both outer
            // values.
            outRect.bottom = if (itemPosition == totalItemCount - 1) lastItemBottomSpace else space / 2
        }
    }
}
