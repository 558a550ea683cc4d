package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import app.keyboard.res.Ids;
import app.keyboard.res.Layouts;

/**
 * This class is a binding class for {@link Layouts#custom_keyboard_module_item_emoji_in_keyboard}.
 * The binding can be used to access the views inside the inflated layout.
 * @see ViewBinding
 */
public final class EmojiItemBinding implements ViewBinding {
    /**
     * The root of the inflated layout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * This view is included in the inflated layout via the {@link Ids#txt_emoji}
     */
    @NonNull
    public final TextView emojiText;

    /**
     * Has only a plain inflate with parent and attach flag, and no single-argument overload.
     */
    public EmojiItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView emojiText) {
        this.rootLayout = rootLayout;
        this.emojiText = emojiText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * The root is added by hand after inflating detached; parent must not be null when
     * attachToRoot is true.
     */
    @NonNull
    public static EmojiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToRoot) {
        View root = inflater.inflate(Layouts.custom_keyboard_module_item_emoji_in_keyboard, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only the emoji text is required; the root cast happens after that lookup succeeds.
     */
    @NonNull
    public static EmojiItemBinding bind(@NonNull View rootView) {
        int id;
        id = Ids.txt_emoji;
        TextView emojiText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (emojiText != null) {
            return new EmojiItemBinding((ConstraintLayout) rootView, emojiText);
        }
        // Reached only when the emoji text view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
