/*
 * Measures the offsets GridSpacingItemDecoration gives each cell of a real grid. offsets lays out
 * a 400 by 400 RecyclerView whose span count matches the decoration, using empty plain views as
 * cells. It then asks the decoration for each laid-out child's rectangle, in child order.
 */
package app.ui.decor

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GridSpacingItemDecorationTest {
    private fun offsets(decoration: GridSpacingItemDecoration, count: Int): List<Rect> {
        val rv = RecyclerView(ApplicationProvider.getApplicationContext())
        rv.layoutManager = GridLayoutManager(rv.context, decoration.spanCount)
        rv.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(parent.context)) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            override fun getItemCount() = count
        }
        // The measure and layout pass is needed so the children exist and have adapter positions
        // for the decoration to read.
        rv.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 400, 400)
        return (0 until rv.childCount).map { i ->
            Rect().also { decoration.getItemOffsets(it, rv.getChildAt(i), rv, RecyclerView.State()) }
        }
    }

    @Test
    fun themeGridSplitsGapBetweenColumnsAndRowsOnly() {
        // The theme lists use (2, 20, false): no outer edges, 20px between columns and rows.
        val r = offsets(GridSpacingItemDecoration(2, 20, false), 4)
        // Without edges, 20 over 2 columns gives column 0 right 10 and column 1 left 10, together
        // the 20 gap.
        assertEquals(Rect(0, 0, 10, 0), r[0])
        assertEquals(Rect(10, 0, 0, 0), r[1])
        // The second row gets top 20 to separate it from the first, while the first row has top 0.
        assertEquals(Rect(0, 20, 10, 0), r[2])
    }

    @Test
    fun includeEdgeAddsOuterSpacing() {
        val r = offsets(GridSpacingItemDecoration(3, 30, true), 4)
        // With edges, left is 30 minus column times 30/3 and right is column+1 times 30/3. That
        // gives column 0 left 30 and right 10, and column 2 left 10 and right 30. Only the first
        // row gets top 30; every cell gets bottom 30.
        assertEquals(Rect(30, 30, 10, 30), r[0])
        assertEquals(Rect(10, 30, 30, 30), r[2])
        assertEquals(Rect(30, 0, 10, 30), r[3])
    }
}
