package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.divider.MaterialDivider;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import app.keyboard.res.Ids;
import app.keyboard.res.Layouts;

/**
 * This class is a binding class for {@link Layouts#custom_keyboard_module_item_language}.
 * The binding can be used to access the views inside the inflated layout.
 * @see ViewBinding
 */
public final class LanguageItemBinding implements ViewBinding {
    /**
     * The root of the inflated layout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * This view is included in the inflated layout via the {@link Ids#divider_bottom}
     */
    @NonNull
    public final MaterialDivider bottomDivider;

    /**
     * This view is included in the inflated layout via the {@link Ids#divider_vertical}
     */
    @NonNull
    public final MaterialDivider verticalDivider;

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
     * Both dividers are MaterialDivider here, unlike the in-keyboard item, whose vertical divider
     * is a plain View.
     */
    public LanguageItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull MaterialDivider bottomDivider,
            @NonNull MaterialDivider verticalDivider, @NonNull ImageView checkedImage,
            @NonNull ImageView languageImage, @NonNull TextView languageText) {
        this.rootLayout = rootLayout;
        this.bottomDivider = bottomDivider;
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
     * The root is always inflated unattached, then added to parent if asked; a null parent with
     * attachToRoot true throws.
     */
    @NonNull
    public static LanguageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToRoot) {
        View root = inflater.inflate(Layouts.custom_keyboard_module_item_language, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order is bottom divider, vertical divider, checked image, language image, language
     * text, and the first absent one is reported.
     */
    @NonNull
    public static LanguageItemBinding bind(@NonNull View rootView) {
        int id;
        id = Ids.divider_bottom;
        MaterialDivider bottomDivider = (MaterialDivider) ViewBindings.findChildViewById(rootView, id);
        if (bottomDivider != null) {
            id = Ids.divider_vertical;
            MaterialDivider verticalDivider = (MaterialDivider) ViewBindings.findChildViewById(rootView, id);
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
                            return new LanguageItemBinding((ConstraintLayout) rootView, bottomDivider,
                                    verticalDivider, checkedImage, languageImage, languageText);
                        }
                    }
                }
            }
        }
        // id holds the ID of the failed lookup when this line runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
