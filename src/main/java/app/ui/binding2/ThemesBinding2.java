package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import lib.module.customkeyboardmodule.ui.custom.CustomTabBar;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import app.keyboard.res.Ids;
import app.keyboard.res.Layouts;

/**
 * This class is a binding class for {@link Layouts#custom_keyboard_module_fragment_themes}.
 * The binding can be used to access the views inside the inflated layout.
 * @see ViewBinding
 */
public final class ThemesBinding2 implements ViewBinding {
    /**
     * The root of the inflated layout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * This view is included in the inflated layout via the {@link Ids#img_back}
     */
    @NonNull
    public final ImageView backImage;

    /**
     * The root of the inflated layout, the same view as {@link #rootLayout}.
     */
    @NonNull
    public final ConstraintLayout container;

    /**
     * This view is included in the inflated layout via the {@link Ids#tabLayout}
     */
    @NonNull
    public final CustomTabBar tabLayout;

    /**
     * This view is included in the inflated layout via the {@link Ids#toolbar}
     */
    @NonNull
    public final ConstraintLayout toolbar;

    /**
     * This view is included in the inflated layout via the {@link Ids#txt_toolbar_text}
     */
    @NonNull
    public final TextView toolbarText;

    /**
     * This view is included in the inflated layout via the {@link Ids#viewPager}
     */
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * bind passes the root as both rootLayout and container.
     */
    public ThemesBinding2(@NonNull ConstraintLayout rootLayout, @NonNull ImageView backImage,
            @NonNull ConstraintLayout container, @NonNull CustomTabBar tabLayout, @NonNull ConstraintLayout toolbar,
            @NonNull TextView toolbarText, @NonNull ViewPager2 viewPager) {
        this.rootLayout = rootLayout;
        this.backImage = backImage;
        this.container = container;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.toolbarText = toolbarText;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ThemesBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches directly; the root is added afterwards, which needs a non-null
     * parent whenever attachToRoot is true.
     */
    @NonNull
    public static ThemesBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToRoot) {
        View root = inflater.inflate(Layouts.custom_keyboard_module_fragment_themes, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The back image is checked first; a missing back image is reported before the root's type is
     * ever checked.
     */
    @NonNull
    public static ThemesBinding2 bind(@NonNull View rootView) {
        int id;
        id = Ids.img_back;
        ImageView backImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (backImage != null) {
            // Cast once and reused for both rootLayout and container in the constructor call.
            ConstraintLayout container = (ConstraintLayout) rootView;
            id = Ids.tabLayout;
            CustomTabBar tabLayout = (CustomTabBar) ViewBindings.findChildViewById(rootView, id);
            if (tabLayout != null) {
                id = Ids.toolbar;
                ConstraintLayout toolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (toolbar != null) {
                    id = Ids.txt_toolbar_text;
                    TextView toolbarText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (toolbarText != null) {
                        id = Ids.viewPager;
                        ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
                        if (viewPager != null) {
                            // container is passed twice, so the two root fields are the same
                            // object.
                            return new ThemesBinding2(container, backImage, container,
                                    tabLayout, toolbar, toolbarText, viewPager);
                        }
                    }
                }
            }
        }
        // id names the last ID tried, which is the missing one in order back image, tab bar,
        // toolbar, toolbar text, view pager.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
