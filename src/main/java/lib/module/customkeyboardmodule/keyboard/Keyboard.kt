/*
 * Models laid-out keys and finds which key a touch hits: each Key carries a function code that
 * callers switch on, and Keyboard returns the key under a point.
 */
package lib.module.customkeyboardmodule.keyboard

import android.graphics.Rect

/** One key: what it shows, what it types (or its function code) and where it sits. */
class Key(val label: String, val text: String?, val code: Int, val bounds: Rect) {
    companion object {
        const val CODE_OUTPUT_TEXT = 0
        const val CODE_SHIFT = -1
        const val CODE_SWITCH_ALPHA_SYMBOL = -2
        const val CODE_DELETE = -5
        const val CODE_SHIFT_SYMBOLS = -6
        const val CODE_ENTER = 10
        const val CODE_SPACE = 32

        /**
         * Maps the code attribute of the keyboard XML to a function code. Null or any unlisted
         * name makes an ordinary text key, and both symbols and alphabet give the same toggle
         * code.
         */
        fun codeOf(name: String?): Int = when (name) {
            "shift" -> CODE_SHIFT
            "delete" -> CODE_DELETE
            "symbols", "alphabet" -> CODE_SWITCH_ALPHA_SYMBOL
            "shiftSymbols" -> CODE_SHIFT_SYMBOLS
            "enter" -> CODE_ENTER
            "space" -> CODE_SPACE
            else -> CODE_OUTPUT_TEXT
        }
    }
}

/** A laid-out keyboard: one element (alphabet, symbols, ...) of a [KeyboardLayout]. */
class Keyboard(val elementId: Int, val width: Int, val height: Int, val keys: List<Key>) {
    /**
     * Returns the first key whose bounds hold the point, or null in a gap. Rect.contains excludes
     * the right and bottom edges, so a shared edge belongs to the next key.
     */
    fun keyAt(x: Int, y: Int): Key? = keys.firstOrNull { it.bounds.contains(x, y) }
}
