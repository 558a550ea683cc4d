package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import app.keyboard.res.Ids;
import app.keyboard.res.Layouts;

/**
 * This class is a binding class for {@link Layouts#custom_keyboard_module_item_message_template}.
 * The binding can be used to access the views inside the inflated layout.
 * @see ViewBinding
 */
public final class MessageItemBinding implements ViewBinding {
    /**
     * The root of the inflated layout.
     */
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * This view is included in the inflated layout via the {@link Ids#img_edit}
     */
    @NonNull
    public final ImageView editImage;

    /**
     * This view is included in the inflated layout via the {@link Ids#img_message}
     */
    @NonNull
    public final ImageView messageImage;

    /**
     * This view is included in the inflated layout via the {@link Ids#img_trash}
     */
    @NonNull
    public final ImageView trashImage;

    /**
     * This view is included in the inflated layout via the {@link Ids#txt_message}
     */
    @NonNull
    public final TextView messageText;

    /**
     * Stores the views as given; bind casts the root to LinearLayout.
     */
    public MessageItemBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView editImage,
            @NonNull ImageView messageImage, @NonNull ImageView trashImage, @NonNull TextView messageText) {
        this.rootLayout = rootLayout;
        this.editImage = editImage;
        this.messageImage = messageImage;
        this.trashImage = trashImage;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates detached and then adds the root to parent if asked, which requires a non-null
     * parent.
     */
    @NonNull
    public static MessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToRoot) {
        View root = inflater.inflate(Layouts.custom_keyboard_module_item_message_template, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order is edit, message image, trash, message text; the root is cast only after all
     * four are found.
     */
    @NonNull
    public static MessageItemBinding bind(@NonNull View rootView) {
        int id;
        id = Ids.img_edit;
        ImageView editImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (editImage != null) {
            id = Ids.img_message;
            ImageView messageImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (messageImage != null) {
                id = Ids.img_trash;
                ImageView trashImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (trashImage != null) {
                    id = Ids.txt_message;
                    TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (messageText != null) {
                        return new MessageItemBinding((LinearLayout) rootView, editImage,
                                messageImage, trashImage, messageText);
                    }
                }
            }
        }
        // Reached with id set to the first of the four views that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
