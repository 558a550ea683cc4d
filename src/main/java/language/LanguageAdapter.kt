/*
 * Shows locales as rows with a flag, the locale's display name and a checked or unchecked icon,
 * and reports row clicks to the caller. Rows come from the submitted list, diffed with
 * LocaleItem.itemCallback, and the adapter only reads each item's isSelected.
 */
package language

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.items.LocaleItem
import app.keyboard.res.DrawableIds
import app.ui.binding2.LanguageItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class LanguageAdapter(
    private val onItemClick: (LocaleItem) -> Unit
) : ListAdapter<LocaleItem, LanguageAdapter.LanguageViewHolder>(LocaleItem.itemCallback) {

    /**
     * Counts the selected items in the current list; an empty list gives 0.
     */
    fun countChecked(): Int = currentList.count { it.isSelected }

    inner class LanguageViewHolder(private val binding: LanguageItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: LocaleItem) {
            try {
                // The flag comes from an asset named after the language code, so locale "en" opens
                // "en.png"; a missing asset throws, and the catch below only logs it.
                Glide.with(binding.root.context)
                    .load(
                        Drawable.createFromStream(
                            binding.root.context.assets.open("${item.locale.language}.png"),
                            "${item.locale.language}.png"
                        )
                    )
                    .transform(RoundedCorners(100))
                    .into(binding.languageImage)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            binding.apply {
                languageText.text = item.locale.displayName
                checkedImage.setImageResource(if (item.isSelected) DrawableIds .custom_keyboard_module_ic_checked_language_active else DrawableIds .custom_keyboard_module_ic_checked_language_passive)
                // The click does not change isSelected here; the callback must update the items
                // and submit or notify before the icon changes.
                root.setOnClickListener { onItemClick(item) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        return LanguageViewHolder(LanguageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val item = currentList[position]
        holder.bind(item)
    }
}
