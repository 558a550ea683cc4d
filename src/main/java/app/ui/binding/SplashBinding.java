/*
 * Binds the splash screen layout: a ConstraintLayout root, held as both rootView and
 * contentLayout, and four descendants found by ID, including a Material LinearProgressIndicator.
 * inflate loads the layout and calls bind. bind builds the binding only if every lookup succeeds,
 * and otherwise throws naming the missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.ads.IdResources;
import app.ads.LayoutResources;

public final class SplashBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final LinearLayout appName;
    public final ImageView logoImage;
    /**
     * Bound to IdResources.loading, the same ID name the assistant binding maps to a FrameLayout;
     * in this layout it must be a LinearProgressIndicator, or bind throws ClassCastException.
     */
    public final LinearProgressIndicator loadingIndicator;
    public final ConstraintLayout contentLayout;
    public final TextView percentText;

    public SplashBinding(
            ConstraintLayout rootView,
            LinearLayout appName,
            ImageView logoImage,
            LinearProgressIndicator loadingIndicator,
            ConstraintLayout contentLayout,
            TextView percentText
    ) {
        this.rootView = rootView;
        this.appName = appName;
        this.logoImage = logoImage;
        this.loadingIndicator = loadingIndicator;
        this.contentLayout = contentLayout;
        this.percentText = percentText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SplashBinding inflate(LayoutInflater layoutInflater) {

        return inflate(layoutInflater, null, false);
    }

    public static SplashBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {

        // The inflater does not attach, so the inflated root, not viewGroup, is what reaches bind.
        View view = layoutInflater.inflate(LayoutResources.activity_splash, viewGroup, false);

        if (attachToParent) {

            viewGroup.addView(view);
        }

        return bind(view);
    }

    public static SplashBinding bind(View rootView) {

        String resourceName;

        int id = IdResources.app_name;
        LinearLayout appName = ViewBindings.findChildViewById(rootView, id);

        if (appName != null) {

            id = IdResources.img_logo;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);

            if (logoImage != null) {

                id = IdResources.loading;
                LinearProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);

                if (loadingIndicator != null) {
                    // The cast runs after three lookups succeed; a root that is not a
                    // ConstraintLayout fails here before txt_percent is checked.
                    ConstraintLayout contentLayout = (ConstraintLayout) rootView;
                    id = IdResources.txt_percent;
                    TextView percentText = ViewBindings.findChildViewById(rootView, id);

                    if (percentText != null) {
                        return new SplashBinding(contentLayout, appName, logoImage, loadingIndicator, contentLayout, percentText);
                    }
                }
            }
        }

        // If, say, only txt_percent is missing, id equals IdResources.txt_percent when the name is
        // resolved.
        resourceName = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
