/*
 * Holds a font name with a selection flag, plus a shared DiffUtil callback for lists of them.
 */
package app.items

import androidx.recyclerview.widget.DiffUtil

data class FontItem(val fontName: String, var isSelected: Boolean = false) {

    companion object {

        private val itemCallback = object : DiffUtil.ItemCallback<FontItem>() {
            override fun areItemsTheSame(oldItem: FontItem, newItem: FontItem): Boolean {
                // Because isSelected is part of identity here, an entry whose selection flips is
                // seen by DiffUtil as one item removed and another inserted, not as a change in
                // place.
                return oldItem.fontName == newItem.fontName && oldItem.isSelected == newItem.isSelected
            }

            override fun areContentsTheSame(oldItem: FontItem, newItem: FontItem): Boolean {
                return oldItem.hashCode() == newItem.hashCode()
            }
        }

        /**
         * @return DiffUtil.ItemCallback to compare two FontItem objects.
         */
        fun getItemCallback(): DiffUtil.ItemCallback<FontItem> {
            return itemCallback
        }
    }
}
