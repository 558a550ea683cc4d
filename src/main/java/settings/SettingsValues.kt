package settings

import input.InputOptions

/** What the keyboard reads from the keyboard settings screen. */
class SettingsValues(
    val vibration: Boolean,
    val sound: Boolean,
    val keyPreview: Boolean,
    val textSize: Int,
    val inputOptions: InputOptions? = null,
)
