package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import app.keyboard.res.Ids;
import app.keyboard.res.Layouts;

/**
 * This class is a binding class for {@link Layouts#custom_keyboard_module_item_language_in_keyboard}.
 * The binding can be used to access the views inside the inflated layout.
 * @see ViewBinding
 */
public final class LanguageInKeyboardItemBinding implements ViewBinding {
    /**
     * The root of the inflated layout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * This view is included in the inflated layout via the {@link Ids#divider_vertical}
     */
    @NonNull
    public final View verticalDivider;

    /**
     * This view is included in the inflated layout via the {@link Ids#img_checked}
     */
    @NonNull
    public final ImageView checkedImage;

    /**
     * This view is included in the inflated layout via the {@link Ids#img_language}
     */
    @NonNull
    public final ImageView languageImage;

    /**
     * This view is included in the inflated layout via the {@link Ids#txt_language}
     */
    @NonNull
    public final TextView languageText;

    /**
     * verticalDivider is typed as View, so any view type under that ID is accepted.
     */
    public LanguageInKeyboardItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull View verticalDivider,
            @NonNull ImageView checkedImage, @NonNull ImageView languageImage, @NonNull TextView languageText) {
        this.rootLayout = rootLayout;
        this.verticalDivider = verticalDivider;
        this.checkedImage = checkedImage;
        this.languageImage = languageImage;
        this.languageText = languageText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * The root is added to parent by hand after a detached inflate; this needs a non-null parent
     * when attachToRoot is true.
     */
    @NonNull
    public static LanguageInKeyboardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToRoot) {
        View root = inflater.inflate(Layouts.custom_keyboard_module_item_language_in_keyboard, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LanguageInKeyboardItemBinding bind(@NonNull View rootView) {
        int id;
        // Unlike the other lookups, there is no cast here, so any view type with this ID passes.
        id = Ids.divider_vertical;
        View verticalDivider = ViewBindings.findChildViewById(rootView, id);
        if (verticalDivider != null) {
            id = Ids.img_checked;
            ImageView checkedImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (checkedImage != null) {
                id = Ids.img_language;
                ImageView languageImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (languageImage != null) {
                    id = Ids.txt_language;
                    TextView languageText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (languageText != null) {
                        return new LanguageInKeyboardItemBinding((ConstraintLayout) rootView,
                                verticalDivider, checkedImage, languageImage, languageText);
                    }
                }
            }
        }
        // Reports the first missing ID in the order divider, checked image, language image,
        // language text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
