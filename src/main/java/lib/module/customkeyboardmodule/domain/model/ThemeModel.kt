/*
 * Base for theme list items: subclasses supply id and previewUrl, and the shared callback lets
 * DiffUtil match items by id and compare contents by hashCode.
 */
package lib.module.customkeyboardmodule.domain.model

import androidx.recyclerview.widget.DiffUtil

/**
 * The id parameter is not stored here; subclasses must override the abstract id.
 */
abstract class ThemeModel(id: Int, open val previewUrl: String) {
    abstract val id: Int

    companion object {
        val callback: DiffUtil.ItemCallback<ThemeModel> = object : DiffUtil.ItemCallback<ThemeModel>() {
            override fun areItemsTheSame(oldItem: ThemeModel, newItem: ThemeModel): Boolean = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: ThemeModel, newItem: ThemeModel): Boolean = oldItem.hashCode() == newItem.hashCode()
        }
    }
}
