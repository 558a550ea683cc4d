/*
 * Wraps one emoji code string and provides a shared DiffUtil callback that identifies items by
 * that code.
 */
package app.items

import androidx.recyclerview.widget.DiffUtil

data class EmojiItem(val code: String) {

    companion object {

        private val itemCallback = object : DiffUtil.ItemCallback<EmojiItem>() {
            override fun areItemsTheSame(oldItem: EmojiItem, newItem: EmojiItem): Boolean {
                return oldItem.code == newItem.code
            }

            override fun areContentsTheSame(oldItem: EmojiItem, newItem: EmojiItem): Boolean {
                // With code as the only property, the data class hashCode depends on it alone, so
                // items judged the same above also count as unchanged.
                return oldItem.hashCode() == newItem.hashCode()
            }
        }

        /**
         * @return DiffUtil.ItemCallback to compare two EmojiItem objects.
         */
        fun getItemCallback(): DiffUtil.ItemCallback<EmojiItem> {
            return itemCallback
        }
    }
}
