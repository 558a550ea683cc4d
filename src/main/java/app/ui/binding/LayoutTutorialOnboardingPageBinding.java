/*
 * Wraps one onboarding page layout by looking up its image, title and description views and
 * exposing them as typed fields. inflate creates the view and passes it to bind, which checks all
 * three lookups before it builds the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadelix.writingassistant.keyboard.R;

/**
 * Binding for one onboarding page: its picture, title and description.
 */
public final class LayoutTutorialOnboardingPageBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final ImageView image;
    public final TextView title;
    public final TextView desc;

    private LayoutTutorialOnboardingPageBinding(LinearLayout rootView, ImageView image, TextView title, TextView desc) {
        this.rootView = rootView;
        this.image = image;
        this.title = title;
        this.desc = desc;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutTutorialOnboardingPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here and attaching happens in the next step, so a
        // null parent with attachToParent true throws.
        View view = inflater.inflate(R.layout.layout_tutorial_onboarding_page, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static LayoutTutorialOnboardingPageBinding bind(View rootView) {
        ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
        TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
        TextView desc = ViewBindings.findChildViewById(rootView, R.id.desc);
        // The three lookups share one check, so the exception does not say which view was absent.
        if (image == null || title == null || desc == null) {
            throw new NullPointerException("Missing required view in layout_tutorial_onboarding_page");
        }
        // Throws ClassCastException if the layout's root is not a LinearLayout.
        return new LayoutTutorialOnboardingPageBinding((LinearLayout) rootView, image, title, desc);
    }
}
