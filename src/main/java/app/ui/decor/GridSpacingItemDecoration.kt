/*
 * Splits a fixed spacing among the columns of a grid RecyclerView so each item gets about the same
 * total horizontal inset. The column comes from the adapter position modulo spanCount. With
 * includeEdge, the outer edges and the first row also get spacing. Otherwise only the gaps between
 * items do, and the insets are mirrored for right-to-left layouts.
 */
package app.ui.decor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(
    val spanCount: Int,
    val spacing: Int,
    val includeEdge: Boolean,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount
        if (includeEdge) {
            // Example with spanCount 3 and spacing 12: left/right are 12/4, 8/8 and 4/12, so each
            // column totals 16 and neighbours add to 12.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            // Only the first row gets a top inset, while every row gets a bottom one, so vertical
            // gaps match the horizontal ones.
            if (position < spanCount) {
                outRect.top = spacing
            }
            outRect.bottom = spacing
        } else {
            // Same example without edges: 0/8, 4/4 and 8/0, so the outer sides stay flush while
            // inner gaps still sum to 12.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            // Every row except the first gets a top inset, so no space appears above the grid.
            if (position >= spanCount) {
                outRect.top = spacing
            }
        }
        // Swaps the insets so the column-0 edge spacing lands on the right side in RTL layouts.
        if (isRtl(parent)) {
            val temp = outRect.left
            outRect.left = outRect.right
            outRect.right = temp
        }
    }

    fun isRtl(view: RecyclerView): Boolean {
        return view.layoutDirection == View.LAYOUT_DIRECTION_RTL
    }
}
