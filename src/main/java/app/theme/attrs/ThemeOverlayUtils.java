/*
 * Builds the Context a view should inflate with from two attributes. The Material theme overlay is
 * read using the caller's default style attribute and resource, and the plain theme attribute is
 * read from the view's own attributes only. createOverlayContext calls both helpers. When a
 * Material overlay is set and the context is not already a ContextThemeWrapper with that theme, it
 * wraps the context in the overlay and applies any theme attribute on top; otherwise the input
 * context is returned unchanged.
 */
package app.theme.attrs;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.R;

import androidx.appcompat.view.ContextThemeWrapper;

public abstract class ThemeOverlayUtils {
    public static final int[] themeAttrs = new int[]{
            android.R.attr.theme,
            R.attr.theme
    };
    public static final int[] materialThemeOverlayAttrs = new int[]{R.attr.materialThemeOverlay};


    public static int getThemeOverlayId(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, themeAttrs);
        int androidThemeId = ta.getResourceId(0, 0);
        int appCompatThemeId = ta.getResourceId(1, 0);
        ta.recycle();
        // The android:theme value wins when both are set; for example, 0 for android:theme and a
        // non-zero app theme gives the app theme, and two zeros give 0.
        return androidThemeId == 0 ? appCompatThemeId : androidThemeId;
    }
    /**
     * Returns 0 when no overlay is found in the attributes, the default style attribute or the
     * default style resource.
     */
    public static int getMaterialThemeOverlayId(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a =
                context.obtainStyledAttributes(attrs, materialThemeOverlayAttrs, defStyleAttr, defStyleRes);
        int materialThemeOverlayId = a.getResourceId(0, 0);
        a.recycle();
        return materialThemeOverlayId;
    }

    public static Context createOverlayContext(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        int materialThemeOverlayId = getMaterialThemeOverlayId(context, attrs, defStyleAttr, defStyleRes);
        // true when the context is already wrapped with this overlay
        boolean contextHasOverlay =
                (context instanceof ContextThemeWrapper
                        && ((ContextThemeWrapper) context).getThemeResId() == materialThemeOverlayId);
        // The wrapper check stops the same overlay from being applied again when a view is created
        // from an already wrapped context.
        if (materialThemeOverlayId != 0 && !contextHasOverlay) {
            Context themedContext = new ContextThemeWrapper(context, materialThemeOverlayId);
            int androidThemeOverlayId = getThemeOverlayId(context, attrs);
            if (androidThemeOverlayId != 0) {
                // Passing true forces the theme attribute's values over the Material overlay's
                // wherever both define the same item.
                themedContext.getTheme().applyStyle(androidThemeOverlayId, true);
            }
            return themedContext;
        }
        return context;
    }

}
