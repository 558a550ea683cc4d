/*
 * Wraps a sound-setting row laid out in a ConstraintLayout and exposes its checked-state image,
 * its sound image and its label. A binding is made by inflate, which calls bind, or by bind on a
 * view that is already inflated. bind checks the three children in field order and stops at the
 * first one that is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.keyboard.res.Ids;
import app.keyboard.res.Layouts;

public final class ItemSoundSettingBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView imgChecked;
    public final ImageView imgSound;
    public final TextView txtSound;

    /**
     * Takes views that bind has already resolved; nothing here checks for null, so a caller using
     * the constructor directly must supply all of them.
     */
    public ItemSoundSettingBinding(
            ConstraintLayout root,
            ImageView imgChecked,
            ImageView imgSound,
            TextView txtSound
    ) {
        this.root = root;
        this.imgChecked = imgChecked;
        this.imgSound = imgSound;
        this.txtSound = txtSound;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ItemSoundSettingBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        View view = inflater.inflate(Layouts.custom_keyboard_module_item_sound_in_settings, parent, false);
        // The view is added by hand after inflating, so the value passed to bind stays the row
        // itself even when it is attached.
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static ItemSoundSettingBinding bind(View root) {
        int id;
        // In this labeled block, each failed lookup jumps past the return to the throw. The
        // exception message uses the resource name of the last id assigned, so a missing sound
        // image reports the name registered for Ids.img_sound.
        missingId:
        {
            ImageView imgChecked = ViewBindings.findChildViewById(root, id = Ids.img_checked);
            if (imgChecked == null) break missingId;

            ImageView imgSound = ViewBindings.findChildViewById(root, id = Ids.img_sound);
            if (imgSound == null) break missingId;

            TextView txtSound = ViewBindings.findChildViewById(root, id = Ids.txt_sound);
            if (txtSound == null) break missingId;

            // The cast throws ClassCastException if root is not a ConstraintLayout, and no binding
            // is created.
            return new ItemSoundSettingBinding(((ConstraintLayout) root), imgChecked, imgSound, txtSound);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
