/*
 * Holds direct references to the views of one message-template item, a card with a send image and
 * a message text. The binding is built either by inflating the layout or by wrapping a view that
 * already exists. inflate passes its view to bind, which looks up each child by id and throws with
 * the name of the first one missing, so every field of a returned binding is non-null.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.keyboard.res.Ids;
import app.keyboard.res.Layouts;

public final class ItemMessageTemplateBinding implements ViewBinding {
    public final CardView root;
    public final ImageView imgSend;
    public final TextView txtMessage;

    public ItemMessageTemplateBinding(
            CardView root,
            ImageView imgSend,
            TextView txtMessage
    ) {
        this.root = root;
        this.imgSend = imgSend;
        this.txtMessage = txtMessage;
    }

    @Override
    public CardView getRoot() {
        return root;
    }

    public static ItemMessageTemplateBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // With attach set to false, the inflater returns the layout's own root rather than the
        // parent, and bind needs that root for its cast to CardView; the parent still supplies
        // layout parameters.
        View view = inflater.inflate(Layouts.custom_keyboard_module_item_message_template_in_keyboard, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static ItemMessageTemplateBinding bind(View root) {
        int id;
        missingId:
        {
            // Each lookup stores its id in id before the null test, so a break leaves id holding
            // the view that was not found.
            ImageView imgSend = ViewBindings.findChildViewById(root, id = Ids.img_send);
            if (imgSend == null) break missingId;

            TextView txtMessage = ViewBindings.findChildViewById(root, id = Ids.txt_message);
            if (txtMessage == null) break missingId;

            return new ItemMessageTemplateBinding(((CardView) root), imgSend, txtMessage);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
