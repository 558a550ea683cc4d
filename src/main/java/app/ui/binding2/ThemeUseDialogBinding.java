/*
 * Binds a theme-use dialog: a MaterialCardView with a use button, a preview image and a close
 * image. inflate produces the card and passes it to bind, which resolves the three children and
 * returns the binding, or throws with the name of the first one absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.keyboard.res.Ids;
import app.keyboard.res.Layouts;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ThemeUseDialogBinding implements ViewBinding {
    public final MaterialCardView root;
    public final MaterialButton useButton;
    public final ImageView image;
    public final ImageView closeImage;

    public ThemeUseDialogBinding(
            MaterialCardView root,
            MaterialButton useButton,
            ImageView image,
            ImageView closeImage
    ) {
        this.root = root;
        this.useButton = useButton;
        this.image = image;
        this.closeImage = closeImage;
    }

    /**
     * Narrows ViewBinding's View return type to MaterialCardView, so callers get the card without
     * a cast.
     */
    @Override
    public MaterialCardView getRoot() {
        return root;
    }

    public static ThemeUseDialogBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        View view = inflater.inflate(Layouts.custom_keyboard_module_theme_use_dialog, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static ThemeUseDialogBinding bind(View root) {
        int id;
        missingId:
        {
            MaterialButton useButton = ViewBindings.findChildViewById(root, id = Ids.btn_use);
            if (useButton == null) break missingId;

            // Ids.img is also used by the theme item binding. The search covers only views under
            // this root, so the two layouts do not interfere.
            ImageView image = ViewBindings.findChildViewById(root, id = Ids.img);
            if (image == null) break missingId;

            ImageView closeImage = ViewBindings.findChildViewById(root, id = Ids.img_close);
            if (closeImage == null) break missingId;

            return new ThemeUseDialogBinding(((MaterialCardView) root), useButton, image, closeImage);
        }
        // The message names the missing view's resource; for example, a layout that lacks the
        // close image reports the name registered for Ids.img_close.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
