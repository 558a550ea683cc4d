package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import app.keyboard.res.Ids;
import app.keyboard.res.Layouts;

/**
 * This class is a binding class for {@link Layouts#custom_keyboard_module_fragment_remote_themes}.
 * The binding can be used to access the views inside the inflated layout.
 * @see ViewBinding
 */
public final class RemoteThemesBinding implements ViewBinding {
    /**
     * The root of the inflated layout.
     */
    @NonNull
    public final FrameLayout rootLayout;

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
     * This view is included in the inflated layout via the {@link Ids#progress}
     */
    @NonNull
    public final FrameLayout progressLayout;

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
     * Takes resolved views directly; contentFrame is the same object as rootLayout when built by
     * bind.
     */
    public RemoteThemesBinding(@NonNull FrameLayout rootLayout, @NonNull LinearLayout emptyLayout,
            @NonNull FrameLayout contentFrame, @NonNull FrameLayout progressLayout, @NonNull RecyclerView recycler,
            @NonNull ViewSwitcher switcher) {
        this.rootLayout = rootLayout;
        this.emptyLayout = emptyLayout;
        this.contentFrame = contentFrame;
        this.progressLayout = progressLayout;
        this.recycler = recycler;
        this.switcher = switcher;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RemoteThemesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and adds the root afterwards; passing attachToRoot true with a
     * null parent throws from addView.
     */
    @NonNull
    public static RemoteThemesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToRoot) {
        View root = inflater.inflate(Layouts.custom_keyboard_module_fragment_remote_themes, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The empty layout is checked before the root is cast, so a missing empty view is reported
     * even if the root has the wrong type.
     */
    @NonNull
    public static RemoteThemesBinding bind(@NonNull View rootView) {
        int id;
        id = Ids.layout_empty;
        LinearLayout emptyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (emptyLayout != null) {
            // No null check is needed because the root itself was passed in.
            FrameLayout contentFrame = (FrameLayout) rootView;
            id = Ids.progress;
            FrameLayout progressLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (progressLayout != null) {
                id = Ids.recycler;
                RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (recycler != null) {
                    id = Ids.switcher;
                    ViewSwitcher switcher = (ViewSwitcher) ViewBindings.findChildViewById(rootView, id);
                    if (switcher != null) {
                        return new RemoteThemesBinding((FrameLayout) rootView, emptyLayout,
                                contentFrame, progressLayout, recycler, switcher);
                    }
                }
            }
        }
        // Reports only the first missing view in the order empty, progress, recycler, switcher.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
