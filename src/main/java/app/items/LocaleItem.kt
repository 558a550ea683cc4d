/*
 * Pairs a Locale with its display text and a selection flag; the DiffUtil callback is exposed
 * directly as a public property rather than through a getter.
 */
package app.items

import androidx.recyclerview.widget.DiffUtil
import java.util.Locale

data class LocaleItem(val locale: Locale, val display: String, var isSelected: Boolean = false) {

    companion object {
        val itemCallback = object : DiffUtil.ItemCallback<LocaleItem>() {
            override fun areItemsTheSame(oldItem: LocaleItem, newItem: LocaleItem): Boolean {
                // Identity includes isSelected, so a selection flip shows up as a removal plus an
                // insertion.
                return oldItem.locale == newItem.locale && oldItem.isSelected == newItem.isSelected
            }

            override fun areContentsTheSame(oldItem: LocaleItem, newItem: LocaleItem): Boolean {
                return oldItem.hashCode() == newItem.hashCode()
            }
        }
    }
}
