/*
 * Shows colour swatches and keeps selection in each ColorItem's isSelected flag. selectColor, row
 * taps and getSelectedColor all work on that shared list. Every change rebinds the whole list.
 */
package edit

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.RecyclerView
import app.items.ColorItem
import app.ui.binding2.ColorItemBinding

/** The colour swatches of the theme editor; one of them is selected at a time. */
@SuppressLint("NotifyDataSetChanged")
class ColorAdapter(private val onColorClicked: (ColorItem) -> Unit) : RecyclerView.Adapter<ColorAdapter.Holder>() {

    class Holder(val binding: ColorItemBinding) : RecyclerView.ViewHolder(binding.root)

    private var items: List<ColorItem> = emptyList()

    fun setItems(items: List<ColorItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    /** Selects the first swatch of the given colour code. */
    fun selectColor(colorCode: String) {
        // The match ignores case, so "#ff0000" matches "#FF0000". With no match, every swatch is
        // deselected.
        val selected = items.firstOrNull { it.colorCode.equals(colorCode, ignoreCase = true) }
        // Comparing by identity selects only the first of duplicate codes.
        items.forEach { it.isSelected = it === selected }
        notifyDataSetChanged()
    }

    /**
     * This returns null when nothing is selected. toColorInt throws IllegalArgumentException for a
     * code it can't parse.
     */
    fun getSelectedColor(): Int? = items.firstOrNull { it.isSelected }?.colorCode?.toColorInt()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ColorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.card.setCardBackgroundColor(item.colorCode.toColorInt())
        // The stroke is 3 dp, truncated: density 2.625 gives 7.875, which becomes 7 px.
        holder.binding.card.strokeWidth = if (item.isSelected) (3 * holder.itemView.resources.displayMetrics.density).toInt() else 0
        holder.itemView.setOnClickListener {
            // Selection is updated before the callback runs, so getSelectedColor already returns
            // the tapped colour inside it.
            items.forEach { it.isSelected = it === item }
            notifyDataSetChanged()
            onColorClicked(item)
        }
    }
}
