package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import app.keyboard.res.Ids;
import app.keyboard.res.Layouts;

/**
 * This class is a binding class for {@link Layouts#custom_keyboard_module_fragment_custom_themes}.
 * The binding can be used to access the views inside the inflated layout.
 * @see ViewBinding
 */
public final class CustomThemesBinding implements ViewBinding {
    /**
     * The root of the inflated layout.
     */
    @NonNull
    public final FrameLayout rootLayout;

    /**
     * This view is included in the inflated layout via the {@link Ids#btn_add}
     */
    @NonNull
    public final MaterialButton addButton;

    /**
     * This view is included in the inflated layout via the {@link Ids#img_create}
     */
    @NonNull
    public final ImageView createImage;

    /**
     * This view is included in the inflated layout via the {@link Ids#layout_empty}
     */
    @NonNull
    public final LinearLayout emptyLayout;

    /**
     * The root of the inflated layout, the same view as {@link #rootLayout}.
     */
    @NonNull
    public final FrameLayout contentFrame;

    /**
     * This view is included in the inflated layout via the {@link Ids#recycler}
     */
    @NonNull
    public final RecyclerView recycler;

    /**
     * This view is included in the inflated layout via the {@link Ids#switcher}
     */
    @NonNull
    public final ViewSwitcher switcher;

    /**
     * Stores the given views as they are; bind passes the root view as both rootLayout and
     * contentFrame.
     */
    public CustomThemesBinding(@NonNull FrameLayout rootLayout, @NonNull MaterialButton addButton,
            @NonNull ImageView createImage, @NonNull LinearLayout emptyLayout, @NonNull FrameLayout contentFrame,
            @NonNull RecyclerView recycler, @NonNull ViewSwitcher switcher) {
        this.rootLayout = rootLayout;
        this.addButton = addButton;
        this.createImage = createImage;
        this.emptyLayout = emptyLayout;
        this.contentFrame = contentFrame;
        this.recycler = recycler;
        this.switcher = switcher;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CustomThemesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is always inflated unattached and then added by hand, so bind sees the layout's own
     * root; parent must not be null when attachToRoot is true.
     */
    @NonNull
    public static CustomThemesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToRoot) {
        View root = inflater.inflate(Layouts.custom_keyboard_module_fragment_custom_themes, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks views in the order add button, create image, empty layout, recycler, switcher, and
     * reports the first one missing.
     */
    @NonNull
    public static CustomThemesBinding bind(@NonNull View rootView) {
        int id;
        id = Ids.btn_add;
        MaterialButton addButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (addButton != null) {
            id = Ids.img_create;
            ImageView createImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (createImage != null) {
                id = Ids.layout_empty;
                LinearLayout emptyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (emptyLayout != null) {
                    // Taken from the root by cast, so no lookup can fail here; a non-FrameLayout
                    // root throws ClassCastException.
                    FrameLayout contentFrame = (FrameLayout) rootView;
                    id = Ids.recycler;
                    RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                    if (recycler != null) {
                        id = Ids.switcher;
                        ViewSwitcher switcher = (ViewSwitcher) ViewBindings.findChildViewById(rootView, id);
                        if (switcher != null) {
                            return new CustomThemesBinding((FrameLayout) rootView, addButton,
                                    createImage, emptyLayout, contentFrame, recycler, switcher);
                        }
                    }
                }
            }
        }
        // id still names the lookup that returned null, because every successful lookup is
        // followed by reassigning it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
