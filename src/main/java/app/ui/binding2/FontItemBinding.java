package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import app.keyboard.res.Ids;
import app.keyboard.res.Layouts;

/**
 * This class is a binding class for {@link Layouts#custom_keyboard_module_item_font_in_keyboard}.
 * The binding can be used to access the views inside the inflated layout.
 * @see ViewBinding
 */
public final class FontItemBinding implements ViewBinding {
    /**
     * The root of the inflated layout.
     */
    @NonNull
    public final FrameLayout rootLayout;

    /**
     * The root of the inflated layout, the same view as {@link #rootLayout}.
     */
    @NonNull
    public final FrameLayout container;

    /**
     * This view is included in the inflated layout via the {@link Ids#txt_font}
     */
    @NonNull
    public final TextView fontText;

    /**
     * bind supplies the root for both rootLayout and container.
     */
    public FontItemBinding(@NonNull FrameLayout rootLayout, @NonNull FrameLayout container,
            @NonNull TextView fontText) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.fontText = fontText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates detached and then adds to parent if asked, so parent must not be null in that case.
     */
    @NonNull
    public static FontItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToRoot) {
        View root = inflater.inflate(Layouts.custom_keyboard_module_item_font_in_keyboard, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FontItemBinding bind(@NonNull View rootView) {
        int id;
        // The root is cast before any lookup, so a wrong root type fails with ClassCastException
        // before the font text is checked.
        FrameLayout container = (FrameLayout) rootView;
        id = Ids.txt_font;
        TextView fontText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (fontText != null) {
            return new FontItemBinding(container, container, fontText);
        }
        // Reached only when the font text view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
