/*
 * A text span that paints its characters with a shader from a ShaderBrush, sized to whatever
 * setSize last supplied. The shader is a derived state that is recreated only when the size
 * changes. It stays null while the size is unspecified or empty, so the text draws without a
 * shader until then.
 */
package text.span

import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import geometry.Size
import graphics.ShaderBrush
import paint.applyFraction
import state.State
import state.derivedStateOf
import state.mutableStateOf

internal class ShaderTextSpan(
    val shaderFactory: ShaderBrush,
    val fraction: Float,
) : CharacterStyle(), UpdateAppearance {

    private val sizeState = mutableStateOf(value = Size.Unspecified)

    val sizeValue: Size get() = sizeState.value

    private val shaderState: State<Shader?> = derivedStateOf {
        if (sizeValue == Size.Unspecified || sizeValue.isEmpty()) null
        else shaderFactory.createShader(sizeValue)
    }

    fun setSize(size: Size) {
        sizeState.value = size
    }

    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.applyFraction(fraction = fraction)
        textPaint.shader = shaderState.value
    }
}
