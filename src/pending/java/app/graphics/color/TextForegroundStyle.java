/*
 * Describes how text is painted, through an interface, a factory that turns a brush and an alpha
 * into a style, and a singleton for the no-style case. from picks the variant by brush type, and a
 * solid brush is folded into a plain color with its alpha already applied.
 */
package app.graphics.color;

import j0.X1_2;
import j0.b2_2;
import j0.l0_2;
import j0.w0_2;

import kotlin.jvm.functions.Function0;

public interface TextForegroundStyle {
    public static final TextForegroundStyleFactory Companion = TextForegroundStyleFactory.instance;

    public static final class TextForegroundStyleFactory {
        public static final TextForegroundStyleFactory instance = new TextForegroundStyleFactory();

        /**
         * A null brush yields UnspecifiedStyle, and any brush that is neither b2_2 nor X1_2 throws
         * aa.q_2. For b2_2 the alpha is multiplied into the color itself, whereas BrushStyle keeps
         * it separately.
         */
        public final TextForegroundStyle from(l0_2 brush, float alpha) {
            if (brush == null) {
                return UnspecifiedStyle.INSTANCE;
            }
            if (brush instanceof b2_2) {
                return fromColor(ColorAlphaKt.scaleAlpha(((b2_2) brush).b(), alpha));
            }
            if (brush instanceof X1_2) {
                return new BrushStyle((X1_2) brush, alpha);
            }
            throw new aa.q_2();
        }

        /**
         * Every other value, 0L included, becomes a ColorStyle.
         */
        public final TextForegroundStyle fromColor(long color) {
            // 16L marks an unspecified color
            return color != 16L ? new ColorStyle(color, null) : UnspecifiedStyle.INSTANCE;
        }
    }

    public static final class UnspecifiedStyle implements TextForegroundStyle {
        public static final UnspecifiedStyle INSTANCE = new UnspecifiedStyle();

        /**
         * A NaN alpha marks the absence of any value.
         */
        @Override
        public float getAlpha() {
            return Float.NaN;
        }

        @Override
        public long getColor() {
            return w0_2.b.e();
        }

        @Override
        public TextForegroundStyle merge(TextForegroundStyle textForegroundStyle) {
            return TextForegroundStyleDefaults.merge(this, textForegroundStyle);
        }

        @Override
        public TextForegroundStyle takeOrElse(Function0 function0) {
            return TextForegroundStyleDefaults.takeOrElse(this, function0);
        }

        @Override
        public l0_2 getBrush() {
            return null;
        }
    }

    float getAlpha();

    l0_2 getBrush();

    long getColor();

    TextForegroundStyle merge(TextForegroundStyle textForegroundStyle);

    TextForegroundStyle takeOrElse(Function0 function0);
}
