package input

import android.view.inputmethod.EditorInfo

/** The editor the keyboard types into, as the settings see it. */
class InputOptions(val editorInfo: EditorInfo?, val isFullscreen: Boolean)
