/*
 * Describes the key click sounds a user can pick and keeps them in one list, built lazily on first
 * access and then shared by every caller. Each entry carries a label resource, a sound reference
 * whose meaning depends on soundType, and a mutable isSelected flag, so a selection set on an
 * entry of items stays visible to all later readers. The DiffUtil callback keys entries by
 * soundType and index.
 */
package app.items

import android.media.AudioManager
import androidx.recyclerview.widget.DiffUtil
import app.keyboard.res.Raws
import app.keyboard.res.Strings

/**
 * A plain class, not a data class, so equals and hashCode come from Any and follow instance
 * identity rather than the fields.
 */
class SoundItem(
    val index: Int,
    var labelRes: Int,
    var clickSoundRes: Int,
    val soundType: SoundType,
    var isSelected: Boolean = false
) {

    companion object {

        private val itemCallback = object : DiffUtil.ItemCallback<SoundItem>() {
            override fun areItemsTheSame(oldItem: SoundItem, newItem: SoundItem): Boolean {
                // Identity is the pair of soundType and index; in items each pair occurs once, so
                // every entry maps to exactly one row.
                return oldItem.soundType == newItem.soundType && oldItem.index == newItem.index
            }

            override fun areContentsTheSame(oldItem: SoundItem, newItem: SoundItem): Boolean {
                return oldItem.hashCode() == newItem.hashCode()
            }
        }

        /**
         * @return DiffUtil.ItemCallback to compare two SoundItem objects.
         */
        fun getItemCallback(): DiffUtil.ItemCallback<SoundItem> {
            return itemCallback
        }

        /**
         * The one shared list of selectable key click sounds.
         */
        val items: List<SoundItem> by lazy {
            // Index -1 is used only for NO_SOUND, 0 for STANDART, 1 to 3 for CUSTOM. The STANDART
            // entry stores a system sound effect rather than a Raws resource, and NO_SOUND stores 0.
                listOf(
                    SoundItem(
                        -1,
                        Strings.custom_keyboard_module_no_sound,
                        0,
                        SoundType.NO_SOUND,
                        false
                    ),
                    SoundItem(
                        0,
                        Strings.custom_keyboard_module_default,
                        AudioManager.FX_KEYPRESS_STANDARD,
                        SoundType.STANDART,
                        false
                    ),
                    SoundItem(
                        1,
                        Strings.custom_keyboard_module_sound_1,
                        Raws.key_click_1,
                        SoundType.CUSTOM,
                        false
                    ),
                    SoundItem(
                        2,
                        Strings.custom_keyboard_module_sound_2,
                        Raws.key_click_2,
                        SoundType.CUSTOM,
                        false
                    ),
                    SoundItem(
                        3,
                        Strings.custom_keyboard_module_sound_3,
                        Raws.key_click_3,
                        SoundType.CUSTOM,
                        false
                    )
                )
        }
    }
}
