/*
 * Binds a theme item: a ConstraintLayout holding a preview image, an edit image, an image
 * container, a circular progress indicator and a ViewSwitcher. inflate produces the row from its
 * layout and passes it to bind. bind resolves the five children in order and returns a binding
 * only when all are present; otherwise it throws with the name of the missing one.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.keyboard.res.Ids;
import app.keyboard.res.Layouts;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * The fields are final and set once by the constructor, so a binding keeps pointing at the same
 * view objects for its whole lifetime.
 */
public final class ItemThemeBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView img;
    public final ImageView editImage;
    public final ConstraintLayout imageContainer;
    public final CircularProgressIndicator progressIndicator;
    public final ViewSwitcher viewSwitcher;

    public ItemThemeBinding(
            ConstraintLayout root,
            ImageView img,
            ImageView editImage,
            ConstraintLayout imageContainer,
            CircularProgressIndicator progressIndicator,
            ViewSwitcher viewSwitcher
    ) {
        this.root = root;
        this.img = img;
        this.editImage = editImage;
        this.imageContainer = imageContainer;
        this.progressIndicator = progressIndicator;
        this.viewSwitcher = viewSwitcher;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it. When
     * it is false, parent only supplies layout parameters during inflation.
     */
    public static ItemThemeBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        View view = inflater.inflate(Layouts.custom_keyboard_module_theme_item, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static ItemThemeBinding bind(View root) {
        int id;
        missingId:
        {
            ImageView img = ViewBindings.findChildViewById(root, id = Ids.img);
            if (img == null) break missingId;

            // The field name differs from the resource id name; the lookup uses Ids.img_edit.
            ImageView editImage = ViewBindings.findChildViewById(root, id = Ids.img_edit);
            if (editImage == null) break missingId;

            ConstraintLayout imageContainer = ViewBindings.findChildViewById(root, id = Ids.layout_img_container);
            if (imageContainer == null) break missingId;

            // The lookup is generic, so the result takes the type of the local variable. A view
            // with this id but of another type would fail with ClassCastException rather than with
            // the missing-view exception.
            CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(root, id = Ids.progress);
            if (progressIndicator == null) break missingId;

            ViewSwitcher viewSwitcher = ViewBindings.findChildViewById(root, id = Ids.switcher);
            if (viewSwitcher == null) break missingId;

            return new ItemThemeBinding(((ConstraintLayout) root), img, editImage, imageContainer, progressIndicator, viewSwitcher);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
