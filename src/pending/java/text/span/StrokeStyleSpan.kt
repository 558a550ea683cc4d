/*
 * A text span that switches the text paint between fill and stroke drawing according to a
 * DrawStyle. For Stroke it copies width, miter, join, cap and path effect onto the paint, mapping
 * the graphics cap and join values to Android's Paint enums.
 */
package text.span

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import drawing.DrawStyle
import drawing.Fill
import drawing.Stroke
import graphics.StrokeCap
import graphics.StrokeJoin
import graphics.asAndroidPathEffect

internal class StrokeStyleSpan(private val strokeStyle: DrawStyle) : CharacterStyle(), UpdateAppearance {
    /**
     * A null paint is ignored. For Fill, only the style is set; any stroke width, join, cap or
     * effect already on the paint is left unchanged.
     */
    override fun updateDrawState(textPaint: TextPaint?) {
        textPaint?.apply {
            when (val style = this@StrokeStyleSpan.strokeStyle) {
                Fill -> {
                    this.style = Paint.Style.FILL
                }

                is Stroke -> {
                    this.style = Paint.Style.STROKE
                    this.strokeWidth = style.width
                    this.strokeMiter = style.miter
                    this.strokeJoin = style.join.toStrokeJoin()
                    this.strokeCap = style.cap.toStrokeCap()
                    // The style's path effect (a dash pattern, say) is applied; without one, any
                    // effect left on the shared paint by an earlier span is cleared.
                    this.pathEffect = style.pathEffect?.asAndroidPathEffect()
                }
            }
        }
    }

    /**
     * Any value not matched here falls back to BUTT, which is Paint's default cap.
     */
    private fun StrokeCap.toStrokeCap(): Paint.Cap {
        return when {
            this == StrokeCap.Butt -> Paint.Cap.BUTT
            this == StrokeCap.Round -> Paint.Cap.ROUND
            this == StrokeCap.Square -> Paint.Cap.SQUARE
            else -> Paint.Cap.BUTT
        }
    }

    /**
     * Any value not matched here falls back to MITER, which is Paint's default join.
     */
    private fun StrokeJoin.toStrokeJoin(): Paint.Join {
        return when {
            this == StrokeJoin.Miter -> Paint.Join.MITER
            this == StrokeJoin.Round -> Paint.Join.ROUND
            this == StrokeJoin.Bevel -> Paint.Join.BEVEL
            else -> Paint.Join.MITER
        }
    }
}
