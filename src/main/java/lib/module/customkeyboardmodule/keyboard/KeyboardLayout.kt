/*
 * Builds each keyboard of one language lazily from XML and caches it by element id. parse flattens
 * the XML, following includes, into rows of width fractions and raw attributes. getKeyboard then
 * centres each row and slices it into key rectangles over the Builder's width and height.
 */
package lib.module.customkeyboardmodule.keyboard

import android.content.Context
import android.content.res.XmlResourceParser
import android.graphics.Rect
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodSubtype
import app.keyboard.res.KeyboardResIds
import org.xmlpull.v1.XmlPullParser

/**
 * The keyboards of one language: the alphabet from the layout id, the symbols pages shared by all.
 * Keyboard XML: <Row keyWidth="10%"> holding <Key keySpec="q" label=".." code="shift" keyWidth="15%"/>,
 * and <include keyboardLayout="@xml/.."/> anywhere.
 */
class KeyboardLayout private constructor(
    private val context: Context,
    val editorInfo: EditorInfo,
    val subtype: InputMethodSubtype?,
    private val layoutId: Int,
    private val width: Int,
    private val height: Int,
) {
    private val keyboards = HashMap<Int, Keyboard>()

    fun getKeyboard(elementId: Int): Keyboard = keyboards.getOrPut(elementId) {
        val xmlId = when (elementId) {
            ELEMENT_SYMBOLS -> KeyboardResIds.kbd_symbols
            ELEMENT_SYMBOLS_SHIFTED -> KeyboardResIds.kbd_symbols_shift
            else -> layoutId
        }
        // Holds one entry per Row: (width fraction, [keySpec, label, code]) pairs in document
        // order.
        val rows = ArrayList<List<Pair<Float, Array<String?>>>>()
        parse(xmlId, rows, null)
        // Integer division leaves any remainder empty at the bottom: 250 px over 4 rows gives 62
        // px rows and 2 spare px.
        val rowHeight = if (rows.isEmpty()) 0 else height / rows.size
        val keys = ArrayList<Key>()
        rows.forEachIndexed { r, row ->
            val total = row.sumOf { it.first.toDouble() }.toFloat()
            // Centres the row: nine keys of 0.1 leave 0.1 free, so on a 1080 px screen the first
            // key starts at 54 px.
            var x = (1f - total) / 2f * width
            for ((w, a) in row) {
                val kw = w * width
                val bounds = Rect(x.toInt(), r * rowHeight, (x + kw).toInt(), (r + 1) * rowHeight)
                val code = Key.codeOf(a[2])
                // The label falls back to the keySpec, then to an empty string; only text keys get
                // text to type.
                keys.add(Key(a[1] ?: a[0] ?: "", if (code == Key.CODE_OUTPUT_TEXT) a[0] else null, code, bounds))
                x += kw
            }
        }
        Keyboard(elementId, width, height, keys)
    }

    /**
     * current is the row an include sits in, so Keys at the top level of an included file join
     * that row, while the included file's Rows are appended to rows.
     */
    private fun parse(xmlId: Int, rows: MutableList<List<Pair<Float, Array<String?>>>>, current: MutableList<Pair<Float, Array<String?>>>?) {
        var row = current
        var rowWidth = DEFAULT_KEY_WIDTH
        val parser: XmlResourceParser = context.resources.getXml(xmlId)
        parser.use {
            while (it.next() != XmlPullParser.END_DOCUMENT) {
                // Closing a Row restores the enclosing row. At top level current is null, so Keys
                // outside any Row are dropped by row?.add.
                if (it.eventType == XmlPullParser.END_TAG && it.name == "Row") row = current
                if (it.eventType != XmlPullParser.START_TAG) continue
                // An include recurses into the same rows list and hands it the row being filled.
                when (it.name) {
                    "Row" -> {
                        // A row's keyWidth is the default for its keys; without one, each key
                        // takes one tenth of the width.
                        rowWidth = percent(it.getAttributeValue(null, "keyWidth")) ?: DEFAULT_KEY_WIDTH
                        row = ArrayList<Pair<Float, Array<String?>>>().also { r -> rows.add(r) }
                    }
                    "Key" -> row?.add(
                        (percent(it.getAttributeValue(null, "keyWidth")) ?: rowWidth) to arrayOf(
                            it.getAttributeValue(null, "keySpec"),
                            it.getAttributeValue(null, "label"),
                            it.getAttributeValue(null, "code"),
                        )
                    )
                    "include" -> parse(it.getAttributeResourceValue(null, "keyboardLayout", 0), rows, row)
                }
            }
        }
    }

    /**
     * Turns a percentage into a fraction: both "15%" and "15" give 0.15, and null or a non-number
     * gives null.
     */
    private fun percent(value: String?): Float? = value?.removeSuffix("%")?.toFloatOrNull()?.div(100f)

    class Builder(private val context: Context, private val editorInfo: EditorInfo) {
        private var subtype: InputMethodSubtype? = null
        private var layoutId = KeyboardResIds.kbd_qwerty
        private var width = 0
        private var height = 0

        fun setSubtype(subtype: InputMethodSubtype?): Builder = apply { this.subtype = subtype }
        fun setLayoutId(layoutId: Int): Builder = apply { this.layoutId = layoutId }
        fun setKeyboardGeometry(width: Int, height: Int): Builder = apply { this.width = width; this.height = height }
        fun build(): KeyboardLayout = KeyboardLayout(context, editorInfo, subtype, layoutId, width, height)
    }

    companion object {
        const val ELEMENT_ALPHABET = 0
        const val ELEMENT_SYMBOLS = 5
        const val ELEMENT_SYMBOLS_SHIFTED = 6
        private const val DEFAULT_KEY_WIDTH = 0.1f
    }
}
