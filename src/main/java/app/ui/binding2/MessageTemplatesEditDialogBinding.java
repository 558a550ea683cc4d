/*
 * Binds a dialog card for editing a message template: a MaterialCardView holding a save button, a
 * text input and a close image. Views come from inflate, which builds the dialog layout and calls
 * bind, or from bind on a view created elsewhere. bind requires all three children and throws with
 * the name of the first one missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.keyboard.res.Ids;
import app.keyboard.res.Layouts;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class MessageTemplatesEditDialogBinding implements ViewBinding {
    public final MaterialCardView root;
    public final MaterialButton saveButton;
    /**
     * The input is found by id like any other view; the binding neither reads nor keeps any text
     * itself.
     */
    public final AppCompatEditText messageInput;
    public final ImageView closeImage;

    public MessageTemplatesEditDialogBinding(
            MaterialCardView root,
            MaterialButton saveButton,
            AppCompatEditText messageInput,
            ImageView closeImage
    ) {
        this.root = root;
        this.saveButton = saveButton;
        this.messageInput = messageInput;
        this.closeImage = closeImage;
    }

    @Override
    public MaterialCardView getRoot() {
        return root;
    }

    public static MessageTemplatesEditDialogBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // The view is inflated detached and attached afterwards only on request, so bind always
        // receives the card rather than parent.
        View view = inflater.inflate(Layouts.custom_keyboard_module_message_templates_edit_dialog, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static MessageTemplatesEditDialogBinding bind(View root) {
        int id;
        missingId:
        {
            // The lookup order is save button, input, close image. This order decides which id the
            // exception names when more than one child is absent.
            MaterialButton saveButton = ViewBindings.findChildViewById(root, id = Ids.btn_save_message);
            if (saveButton == null) break missingId;

            AppCompatEditText messageInput = ViewBindings.findChildViewById(root, id = Ids.et_message);
            if (messageInput == null) break missingId;

            ImageView closeImage = ViewBindings.findChildViewById(root, id = Ids.img_close);
            if (closeImage == null) break missingId;

            // The cast fails with ClassCastException if root is not a MaterialCardView.
            return new MessageTemplatesEditDialogBinding(((MaterialCardView) root), saveButton, messageInput, closeImage);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
