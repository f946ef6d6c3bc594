/*
 * Grid decoration that reserves space to the right of and below each cell in getItemOffsets, then
 * paints bars into that space in onDraw. Both passes use the same row and column rules. The last
 * column gets no right gap, and the last row uses a separate bottom size, which is filled with a
 * transparent drawable rather than the divider colour. The span count comes from a
 * GridLayoutManager, or is 1 otherwise.
 */
package ld.fire.tv.fireremote.firestick.cast.view.recycler

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridItemDividerDecoration(
    context: Context,
    private val dividerSize: Int,
    dividerColor: Int,
    lastDividerSize: Int = 0
) : RecyclerView.ItemDecoration() {

    /**
     * 最后一行的底部间隔
     */
    private var lastRowDividerSize = lastDividerSize

    /**
     * 画笔
     */
    private val dividerPaint = Paint()

    /**
     * 透明占位图
     */
    private val transparentDivider = ColorDrawable(context.resources.getColor(android.R.color.transparent))

    init {
        // dividerColor is a color resource id, not a color value.
        dividerPaint.color = context.resources.getColor(dividerColor)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val childPosition = parent.getChildAdapterPosition(view)
        val spanCount = getSpanCount(parent)
        val totalItemCount = parent.adapter!!.itemCount
        if (!isLastRow(childPosition, spanCount, totalItemCount)) {
            outRect.bottom = dividerSize
        } else {
            outRect.bottom = lastRowDividerSize
        }
        // With spanCount 3, positions 2, 5 and 8 close their rows and get no right gap.
        if ((childPosition + 1) % spanCount == 0) {
            outRect.right = 0
        } else {
            outRect.right = dividerSize
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount
        val spanCount = getSpanCount(parent)
        val totalItemCount = parent.adapter!!.itemCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val childPosition = parent.getChildAdapterPosition(child)
            if (!isLastRow(childPosition, spanCount, totalItemCount)) {
                drawHorizontalDivider(c, child, false)
            } else {
                drawHorizontalDivider(c, child, true)
            }
            // Vertical bars are drawn only where getItemOffsets reserved a right gap.
            if ((childPosition + 1) % spanCount != 0) {
                drawVerticalDivider(c, child)
            }
        }
    }

    private fun drawHorizontalDivider(c: Canvas, view: View, lastRow: Boolean) {
        val startX = view.left
        // Extending by dividerSize covers the corner where horizontal and vertical bars meet.
        val stopX = view.right + dividerSize
        val startY = view.bottom
        if (!lastRow) {
            val stopY = startY + dividerSize
            c.drawRect(startX.toFloat(), startY.toFloat(), stopX.toFloat(), stopY.toFloat(), dividerPaint)
        } else {
            val stopY = startY + lastRowDividerSize
            transparentDivider.setBounds(startX, startY, stopX, stopY)
            transparentDivider.draw(c)
        }
    }

    private fun drawVerticalDivider(c: Canvas, view: View) {
        val startX = view.right
        val stopX = startX + dividerSize
        val startY = view.top
        val stopY = view.bottom
        c.drawRect(startX.toFloat(), startY.toFloat(), stopX.toFloat(), stopY.toFloat(), dividerPaint)
    }


    fun setLastDividerSize(lastDividerSize: Int) {
        lastRowDividerSize = lastDividerSize
    }

    private fun isLastRow(childPosition: Int, spanCount: Int, totalItemCount: Int): Boolean {
        // Rows are counted rounding up: 7 items in 3 columns give 3 rows, so position 6 (6/3+1 =
        // 3) is in the last row while position 5 (2) is not.
        var totalRowCount = totalItemCount / spanCount
        if (totalItemCount % spanCount != 0) {
            totalRowCount++
        }
        return childPosition / spanCount + 1 == totalRowCount
    }

    private fun getSpanCount(parent: RecyclerView): Int {
        // For any other layout manager every item is its own row and ends its column, so no right
        // gaps are added.
        var spanCount = 1
        val layoutManager = parent.layoutManager
        if (layoutManager is GridLayoutManager) {
            spanCount = layoutManager.spanCount
        }
        return spanCount
    }
}
