/*
 * Shows locales as single-choice rows with a flag, "name | display" text, a check icon and an
 * active or passive background. A row click changes isSelected directly on the LocaleItem objects
 * in the current list, redraws the affected positions, and only then tells the caller. The list
 * keeps at most one selected item as long as it started with at most one.
 */
package language

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.items.LocaleItem
import app.keyboard.res.DrawableIds
import app.ui.binding2.LanguageInKeyboardItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class SelectableLanguageAdapter(
    private val onItemClick: (LocaleItem) -> Unit
) : ListAdapter<LocaleItem, SelectableLanguageAdapter.SelectableLanguageViewHolder>(LocaleItem.itemCallback) {

    inner class SelectableLanguageViewHolder(private val binding: LanguageInKeyboardItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: LocaleItem) {
            try {
                // The flag is loaded from the asset "<language>.png", for example "de.png" for
                // German, with a smaller corner radius than in LanguageAdapter; a load failure is
                // only logged.
                Glide.with(binding.root.context)
                    .load(
                        Drawable.createFromStream(
                            binding.root.context.assets.open("${item.locale.language}.png"),
                            "${item.locale.language}.png"
                        )
                    )
                    .transform(RoundedCorners(50))
                    .into(binding.languageImage)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            binding.apply {
                languageText.text = "${item.locale.displayName} | ${item.display}"
                checkedImage.setImageResource(if (item.isSelected) DrawableIds .custom_keyboard_module_ic_checked_language_active else DrawableIds .custom_keyboard_module_ic_checked_language_passive)
                root.background =
                    if (item.isSelected) ContextCompat.getDrawable(root.context, DrawableIds .custom_keyboard_module_bg_language_item_in_keyboard_active)
                    else ContextCompat.getDrawable(root.context, DrawableIds .custom_keyboard_module_bg_language_item_in_keyboard_passive)
                root.setOnClickListener {
                    // For example, with [en selected, fr], clicking fr clears en and redraws
                    // position 0, then selects fr, redraws position 1 and calls onItemClick(fr).
                    val previousSelectedItem = currentList.firstOrNull { it.isSelected }
                    previousSelectedItem?.apply {
                        // Clicking the row that is already selected returns here, so it causes no
                        // redraw and no callback.
                        if (previousSelectedItem == item) return@setOnClickListener
                        this.isSelected = false
                        // The position comes from indexOf, so it depends on how LocaleItem defines
                        // equals.
                        notifyItemChanged(this@SelectableLanguageAdapter.currentList.indexOf(this))
                    }
                    item.isSelected = true
                    notifyItemChanged(this@SelectableLanguageAdapter.currentList.indexOf(item))
                    // The callback runs after the new state is set, so it sees item.isSelected as
                    // true.
                    onItemClick(item)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectableLanguageViewHolder {
        return SelectableLanguageViewHolder(LanguageInKeyboardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: SelectableLanguageViewHolder, position: Int) {
        val item = currentList[position]
        holder.bind(item)
    }
}
