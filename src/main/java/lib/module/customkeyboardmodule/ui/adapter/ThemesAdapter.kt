/*
 * Shows theme previews in a grid for both the remote and the custom tab, loading each image with
 * Glide. Taps go to onClick, and where editable, the edit button goes to onEdit.
 */
package lib.module.customkeyboardmodule.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ItemThemeBinding
import com.bumptech.glide.Glide
import lib.module.customkeyboardmodule.domain.model.KeyboardItem
import lib.module.customkeyboardmodule.domain.model.LocalThemeModel
import lib.module.customkeyboardmodule.domain.model.ThemeModel

/** The theme grid of both tabs: each theme's preview image; [editable] shows the edit button. */
class ThemesAdapter(
    private val editable: Boolean,
    private val onClick: (ThemeModel) -> Unit,
    private val onEdit: ((ThemeModel) -> Unit)? = null,
) : ListAdapter<ThemeModel, ThemesAdapter.ThemeViewHolder>(ThemeModel.callback) {

    /**
     * Copies the list because ListAdapter ignores a submitList of the same list instance, so
     * changes made to the caller's list would otherwise not show.
     */
    fun setItems(items: List<ThemeModel>) = submitList(items.toList())

    inner class ThemeViewHolder(val binding: ItemThemeBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ThemeViewHolder(ItemThemeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ThemeViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            // The own themes show their saved preview, remote ones their thumbnail once saved.
            val preview = when (item) {
                is LocalThemeModel -> item.previewUri
                is KeyboardItem -> item.thumbnailPath ?: item.previewUrl
                else -> item.previewUrl
            }
            Glide.with(root).load(preview).into(img)
            // Every bound row shows child 1 of the switcher, whatever state a recycled row was
            // left in.
            viewSwitcher.displayedChild = 1
            editImage.isVisible = editable
            // With no onEdit given, the edit button does nothing even when shown.
            editImage.setOnClickListener { onEdit?.invoke(item) }
            root.setOnClickListener { onClick(item) }
        }
    }
}
