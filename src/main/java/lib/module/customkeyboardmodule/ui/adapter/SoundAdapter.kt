/*
 * Lists click sounds with a checked or unchecked icon taken from each item's isSelected flag. A
 * tap moves the selection to the tapped item in place and hands that item to the caller.
 */
package lib.module.customkeyboardmodule.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.items.SoundItem
import app.keyboard.res.DrawableIds
import app.ui.binding2.ItemSoundSettingBinding

/** The click sounds of the keyboard settings: a tap selects one sound and reports it. */
class SoundAdapter(private val onClick: (SoundItem) -> Unit) :
    ListAdapter<SoundItem, SoundAdapter.SoundViewHolder>(SoundItem.getItemCallback()) {

    inner class SoundViewHolder(val binding: ItemSoundSettingBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SoundViewHolder(ItemSoundSettingBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: SoundViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            txtSound.setText(item.labelRes)
            imgChecked.setImageResource(
                if (item.isSelected) DrawableIds.custom_keyboard_module_ic_checked_language_active
                else DrawableIds.custom_keyboard_module_ic_checked_language_passive
            )
            root.setOnClickListener {
                // Flips isSelected on the list's own items so exactly the tapped one is selected,
                // and redraws only the rows whose flag changed; tapping the sound already selected
                // changes no row.
                currentList.forEachIndexed { index, other ->
                    if (other.isSelected != (other === item)) {
                        other.isSelected = other === item
                        notifyItemChanged(index)
                    }
                }
                // Reported after the flags change, so the caller sees the new selection.
                onClick(item)
            }
        }
    }
}
