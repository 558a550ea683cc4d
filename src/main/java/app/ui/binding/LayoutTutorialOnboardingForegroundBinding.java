/*
 * Finds the onboarding overlay's seven child views by id and exposes them as typed fields, and
 * fails at once when any of them is absent. inflate builds the layout and hands it to bind. bind
 * looks up each id and passes the views it found to the private constructor in the same order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.quadelix.writingassistant.keyboard.R;

/**
 * Binding for the controls laid over the onboarding pages: next, go to app (with its lottie hint)
 * and the loading bar shown while the interstitial is prepared.
 */
public final class LayoutTutorialOnboardingForegroundBinding implements ViewBinding {

    public final FrameLayout rootView;
    public final TextView next;
    public final FrameLayout goToAppContainer;
    public final TextView goToApp;
    public final LottieAnimationView lottie;
    public final LinearLayout loadingContainer;
    public final ProgressBar progressBar;
    public final TextView progressText;

    /**
     * views must follow the order of bind's id array: index 0 is next and index 6 is progressText.
     * Reordering only one side casts the wrong view or throws ClassCastException.
     */
    private LayoutTutorialOnboardingForegroundBinding(FrameLayout rootView, View[] views) {
        this.rootView = rootView;
        this.next = (TextView) views[0];
        this.goToAppContainer = (FrameLayout) views[1];
        this.goToApp = (TextView) views[2];
        this.lottie = (LottieAnimationView) views[3];
        this.loadingContainer = (LinearLayout) views[4];
        this.progressBar = (ProgressBar) views[5];
        this.progressText = (TextView) views[6];
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static LayoutTutorialOnboardingForegroundBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added by hand afterwards, so parent must be non-null
        // when attachToParent is true.
        View view = inflater.inflate(R.layout.layout_tutorial_onboarding_foreground, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static LayoutTutorialOnboardingForegroundBinding bind(View rootView) {
        int[] ids = {R.id.next, R.id.go_to_app_container, R.id.go_to_app, R.id.lottie, R.id.loading_container,
                R.id.progress_bar, R.id.progress_text};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Stops at the first missing id and names it by its resource name in the exception
            // message.
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // The root itself must be a FrameLayout, or this cast throws.
        return new LayoutTutorialOnboardingForegroundBinding((FrameLayout) rootView, views);
    }
}
