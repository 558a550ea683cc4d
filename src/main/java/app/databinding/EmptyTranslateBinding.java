/*
 * Binds a RelativeLayout-rooted empty-state view. bind looks up a start button, an image, a
 * message text and a FrameLayout container by ID in that order and stores them in final fields.
 * The first ID not found stops the lookups, and the method throws a NullPointerException naming
 * that ID's resource. There is no inflate method, so callers bind a view they already have.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;

public final class EmptyTranslateBinding implements ViewBinding {
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView emptyImage;

    @NonNull
    public final TextView emptyMessage;

    /**
     * Found under the btn_start_translation ID, so renaming that layout ID means editing bind as
     * well.
     */
    @NonNull
    public final ImageButton startButton;

    @NonNull
    public final RelativeLayout root;

    public EmptyTranslateBinding(@NonNull RelativeLayout root, @NonNull ImageButton startButton,
            @NonNull ImageView emptyImage, @NonNull TextView emptyMessage,
            @NonNull FrameLayout container) {
        this.root = root;
        this.startButton = startButton;
        this.emptyImage = emptyImage;
        this.emptyMessage = emptyMessage;
        this.container = container;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static EmptyTranslateBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ViewIds.btn_start_translation;
            ImageButton startButton = ViewBindings.findChildViewById(rootView, id);
            if (startButton == null) {
                break missingId;
            }

            id = ViewIds.empty_image;
            ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
            if (emptyImage == null) {
                break missingId;
            }

            id = ViewIds.emptyMessage;
            TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
            if (emptyMessage == null) {
                break missingId;
            }

            // The container field maps to fl_container; the view must be a FrameLayout, or the
            // assignment throws ClassCastException instead of the missing-view error.
            id = ViewIds.fl_container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // The cast requires rootView itself to be a RelativeLayout; the root is not looked up
            // by ID.
            return new EmptyTranslateBinding((RelativeLayout) rootView, startButton, emptyImage,
                    emptyMessage, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
