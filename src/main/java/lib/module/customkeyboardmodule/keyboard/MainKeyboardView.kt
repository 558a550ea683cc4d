/*
 * Draws a Keyboard's keys in the applied theme and turns touches into key reports. The theme
 * setters only swap the key background, text colour, stroke, font or scale, then invalidate.
 * onDraw paints every key inset by the padding, plus an enlarged preview of a pressed text key.
 * Shift state changes the shown labels, and LatinIME reads the same labels back through labelOf
 * when it commits text.
 */
package lib.module.customkeyboardmodule.keyboard

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.items.FontType
import settings.SettingsValues

/** The keyboard's key area: draws the keys of a [Keyboard] in the applied theme and reports taps. */
class MainKeyboardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    var keyboard: Keyboard? = null
        private set
    var keyListener: ((Key) -> Unit)? = null
    var isShifted = false
        set(value) { field = value; invalidate() }

    /**
     * Used when no theme background is applied; its corner radius is 8 dp converted to pixels.
     */
    private val defaultKeyBackground = GradientDrawable().apply { setColor(Color.LTGRAY); cornerRadius = 8f * resources.displayMetrics.density }
    private var keyBackground: Drawable = defaultKeyBackground
    var keyTextColor = Color.BLACK
        private set
    private var strokeColor: Int? = null
    private var keyPadding = 0
    private var keyPreview = true
    private var textScale = 1f
    private var pressedKey: Key? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val rect = Rect()

    fun setKeyboard(keyboard: Keyboard) {
        this.keyboard = keyboard
        requestLayout()
        invalidate()
    }

    fun setKeyboardBackgroundColor(color: Int) = setBackgroundColor(color)

    fun setKeyBackground(drawable: Drawable) {
        keyBackground = drawable
        invalidate()
    }

    fun setKeyTextColor(color: Int) {
        // Int.MAX_VALUE means no colour and falls back to black.
        keyTextColor = if (color == Int.MAX_VALUE) Color.BLACK else color
        invalidate()
    }

    /** Key preview and label size from the settings; [keyPadding] is the gap in px around each key. */
    fun applySettings(settings: SettingsValues, keyPadding: Int) {
        keyPreview = settings.keyPreview
        // A textSize setting of 50 gives a scale of 1.0, and each further 10 adds 0.1.
        textScale = 0.5f + settings.textSize / 100f
        this.keyPadding = keyPadding
        invalidate()
    }

    fun applyColors(keyBackground: Drawable, keyTextColor: Int, keyboardBackgroundColor: Int) {
        // Int.MAX_VALUE leaves the current keyboard background untouched.
        if (keyboardBackgroundColor != Int.MAX_VALUE) setKeyboardBackgroundColor(keyboardBackgroundColor)
        setKeyBackground(keyBackground)
        setKeyTextColor(keyTextColor)
    }

    /** A null background and Int.MAX_VALUE text colour bring back the default keys. */
    fun applyKeyTheme(keyBg: Drawable?, keyTextColor: Int, strokeColor: Int?) {
        this.strokeColor = strokeColor
        setKeyBackground(keyBg ?: defaultKeyBackground)
        setKeyTextColor(keyTextColor)
    }

    fun setFont(type: FontType, name: String) {
        paint.typeface = if (type == FontType.STANDART) Typeface.DEFAULT else loadFont(context, name)
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val kb = keyboard
        // Width is resolved against the parent's spec, but height is always the keyboard's own.
        if (kb == null) super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        else setMeasuredDimension(resolveSize(kb.width, widthMeasureSpec), kb.height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val kb = keyboard ?: return
        for (key in kb.keys) {
            rect.set(key.bounds)
            // One Rect is reused for every key. The inset makes the visible gap, so a padding of 4
            // shrinks a 100 px key to 92 px.
            rect.inset(keyPadding, keyPadding)
            keyBackground.bounds = rect
            keyBackground.draw(canvas)
            // The outline is drawn only for a colour with non-zero alpha, and then the paint goes
            // back to fill for the label.
            strokeColor?.takeIf { Color.alpha(it) != 0 }?.let {
                paint.style = Paint.Style.STROKE; paint.color = it
                canvas.drawRect(rect, paint)
                paint.style = Paint.Style.FILL
            }
            drawLabel(canvas, key, rect, 0.45f)
        }
        val pressed = pressedKey
        // The preview shows only for text keys and only while a finger is down.
        if (keyPreview && pressed != null && pressed.code == Key.CODE_OUTPUT_TEXT) {
            rect.set(pressed.bounds)
            // Moves the preview one key height up but never above the view: a key at top 120 with
            // height 60 goes to 60, and one at top 0 stays put.
            rect.offset(0, -pressed.bounds.height().coerceAtMost(pressed.bounds.top))
            keyBackground.bounds = rect
            keyBackground.draw(canvas)
            drawLabel(canvas, pressed, rect, 0.7f)
        }
    }

    private fun drawLabel(canvas: Canvas, key: Key, r: Rect, ratio: Float) {
        paint.color = keyTextColor
        paint.textSize = r.height() * ratio * textScale
        // Text size is the key height times the ratio and textScale; the ascent/descent term
        // centres the text vertically.
        canvas.drawText(labelOf(key), r.exactCenterX(), r.exactCenterY() - (paint.ascent() + paint.descent()) / 2, paint)
    }

    /**
     * Shift upper-cases only text keys, so the labels of function keys never change.
     */
    fun labelOf(key: Key): String = if (isShifted && key.code == Key.CODE_OUTPUT_TEXT) key.label.uppercase() else key.label

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            // The key under the finger is chosen at ACTION_DOWN and reported at ACTION_UP,
            // wherever the finger lifts; moves do not change it.
            MotionEvent.ACTION_DOWN -> pressedKey = keyboard?.keyAt(event.x.toInt(), event.y.toInt())
            MotionEvent.ACTION_UP -> {
                pressedKey?.let { key -> keyListener?.invoke(key) }
                pressedKey = null
            }
            MotionEvent.ACTION_CANCEL -> pressedKey = null
        }
        invalidate()
        // Returns true for every event so the view keeps receiving the gesture after ACTION_DOWN.
        return true
    }

    companion object {
        /** A keyboard font from assets/fonts, by its name without extension; the default if missing. */
        fun loadFont(context: Context, name: String): Typeface =
            listOf("ttf", "otf").firstNotNullOfOrNull {
                // Tries .ttf and then .otf. createFromAsset throws for a missing file, and
                // runCatching turns that into null.
                runCatching { Typeface.createFromAsset(context.assets, "fonts/$name.$it") }.getOrNull()
            } ?: Typeface.DEFAULT
    }
}
