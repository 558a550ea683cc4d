/*
 * Binds the app-exit dialog layout to a ConstraintLayout root and six descendant views found by
 * ID. inflate loads the layout and hands the root to bind. bind looks up each child by ID in order
 * and builds the binding only when all six are present; otherwise it throws with the name of the
 * missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ads.IdResources;
import app.ads.LayoutResources;

public final class AppExitDialogBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final LinearLayout adLayout;
    public final FrameLayout adLayoutContainer;
    public final LinearLayout exitLayout;
    public final TextView areYouSureText;
    public final TextView yesText;
    public final View blurView;

    public AppExitDialogBinding(
            ConstraintLayout rootView,
            LinearLayout adLayout,
            FrameLayout adLayoutContainer,
            LinearLayout exitLayout,
            TextView areYouSureText,
            TextView yesText,
            View blurView
    ) {
        this.rootView = rootView;
        this.adLayout = adLayout;
        this.adLayoutContainer = adLayoutContainer;
        this.exitLayout = exitLayout;
        this.areYouSureText = areYouSureText;
        this.yesText = yesText;
        this.blurView = blurView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent, so the inflater does not apply the root's own layout_*
     * attributes as LayoutParams.
     */
    public static AppExitDialogBinding inflate(LayoutInflater layoutInflater) {

        return inflate(layoutInflater, null, false);
    }

    public static AppExitDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {

        // attachToRoot is false, so the returned view is always the inflated root, which is what
        // bind needs; attaching happens manually below.
        View view = layoutInflater.inflate(LayoutResources.dialog_fragment_app_exit, viewGroup, false);

        // Requires a non-null viewGroup when true, since addView is called on it directly.
        if (attachToParent) {
            viewGroup.addView(view);
        }

        return bind(view);
    }

    /**
     * id tracks the lookup in progress, so the exception after the chain names the first missing
     * child. For example, it names view_blur if all five views before it are found.
     */
    public static AppExitDialogBinding bind(View rootView) {

        String resourceName;

        int id = IdResources.ad_layout;
        LinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);

        if (adLayout != null) {

            id = IdResources.ad_layout_container;
            FrameLayout adLayoutContainer = ViewBindings.findChildViewById(rootView, id);

            if (adLayoutContainer != null) {

                id = IdResources.layout_exit;
                LinearLayout exitLayout = ViewBindings.findChildViewById(rootView, id);

                if (exitLayout != null) {

                    id = IdResources.txt_are_you_sure;
                    TextView areYouSureText = ViewBindings.findChildViewById(rootView, id);

                    if (areYouSureText != null) {

                        id = IdResources.txt_yes;
                        TextView yesText = ViewBindings.findChildViewById(rootView, id);

                        if (yesText != null) {

                            id = IdResources.view_blur;
                            View blurView = ViewBindings.findChildViewById(rootView, id);

                            if (blurView != null) {

                                // The (ConstraintLayout) cast throws ClassCastException if bind
                                // was given a root of another class, even though all six children
                                // were found.
                                return new AppExitDialogBinding((ConstraintLayout) rootView, adLayout, adLayoutContainer, exitLayout, areYouSureText, yesText, blurView);
                            }
                        }
                    }
                }
            }
        }

        // Only reached after a failed lookup, with id still set to that lookup's ID.
        resourceName = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
