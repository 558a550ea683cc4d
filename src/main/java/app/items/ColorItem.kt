/*
 * Models a selectable color swatch and supplies its DiffUtil callback and the fixed palette.
 * getColorItems builds a new list of 21 entries on each call and marks at most one as selected, so
 * each caller owns its copy and a changed isSelected does not reach other lists; the shared
 * callback then diffs such lists.
 */
package app.items

import androidx.recyclerview.widget.DiffUtil

data class ColorItem(val colorName: String, val colorCode: String, var isSelected: Boolean = false) {

    companion object {

        private val itemCallback = object : DiffUtil.ItemCallback<ColorItem>() {
            override fun areItemsTheSame(oldItem: ColorItem, newItem: ColorItem): Boolean {
                // Identity is the color name, since color codes are not unique; a swap of
                // selection changes contents rather than identity.
                return oldItem.colorName == newItem.colorName
            }

            override fun areContentsTheSame(oldItem: ColorItem, newItem: ColorItem): Boolean {
                // The generated hashCode covers colorName, colorCode and isSelected, so toggling
                // selection counts as a content change and DiffUtil reports the row as changed in
                // place.
                return oldItem.hashCode() == newItem.hashCode()
            }
        }

        /**
         * @return DiffUtil.ItemCallback to compare two ColorItem objects.
         */
        fun getItemCallback(): DiffUtil.ItemCallback<ColorItem> {
            return itemCallback
        }

        /**
         * Creates list of ColorItem objects.
         * The item whose name matches [colorName] is marked as selected.
         */
        fun getColorItems(colorName: String?): ArrayList<ColorItem> {
            val items =
                arrayListOf<ColorItem>(
                    ColorItem("COLOR_1", "#FFFFFF"),
                    ColorItem("COLOR_2", "#303D44"),
                    ColorItem("COLOR_3", "#414045"),
                    ColorItem("COLOR_4", "#D34E4E"),
                    ColorItem("COLOR_5", "#3980C8"),
                    ColorItem("COLOR_6", "#262626"),
                    ColorItem("COLOR_7", "#262626"),
                    ColorItem("COLOR_8", "#333333"),
                    ColorItem("COLOR_9", "#2B8D38"),
                    ColorItem("COLOR_10", "#000000"),
                    ColorItem("COLOR_11", "#F4FF95"),
                    ColorItem("COLOR_12", "#703D15"),
                    ColorItem("COLOR_13", "#E7874E"),
                    ColorItem("COLOR_14", "#707070"),
                    ColorItem("COLOR_15", "#BDBDBD"),
                    ColorItem("COLOR_16", "#FB5668"),
                    ColorItem("COLOR_17", "#051E28"),
                    ColorItem("COLOR_18", "#98CD39"),
                    ColorItem("COLOR_19", "#7C0082"),
                    ColorItem("COLOR_20", "#820002"),
                    ColorItem("COLOR_21", "#828200")
                )

            // A null name, or one matching no entry, leaves all items unselected; for "COLOR_4"
            // only the fourth entry is marked. firstOrNull stops at the first match, so at most
            // one item is selected.
            colorName?.let { name ->
                items.firstOrNull { it.colorName == name }?.isSelected = true
            }

            return items
        }
    }
}
