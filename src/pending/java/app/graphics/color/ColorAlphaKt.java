/*
 * Helpers that scale a packed long color by an alpha factor and swap a NaN float for a fallback.
 */
package app.graphics.color;

import j0.w0_2;

import kotlin.jvm.functions.Function0;

public abstract class ColorAlphaKt {
    /**
     * An alpha that is NaN or at least 1 returns the color unchanged.
     */
    public static final long scaleAlpha(long color, float alpha) {
        return (Float.isNaN(alpha) || alpha >= 1.0f) ? color : w0_2.k(color, w0_2.n(color) * alpha, 0.0f, 0.0f, 0.0f, 14, null);
    }

    public static final float coerceFloat(float value, Function0 function0) {
        return floatIfNaN(value, function0);
    }

    public static final float floatIfNaN(float value, Function0 function0) {
        // The fallback is invoked only when the value is NaN, and its result must be a Number.
        return Float.isNaN(value) ? ((Number) function0.invoke()).floatValue() : value;
    }
}
