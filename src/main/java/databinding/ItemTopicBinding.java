/*
 * Binds a topic row whose whole layout is one TextView. inflate follows the usual
 * unattached-then-add pattern, and bind only checks for null and casts.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.ads.LayoutResources;

/**
 * Binding of one row of the assistant's topic list: the row is a single TextView.
 */
public final class ItemTopicBinding implements ViewBinding {

    public final TextView rootView;

    public ItemTopicBinding(TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static ItemTopicBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated unattached. When attachToParent is true, viewGroup must be non-null because it
        // receives addView.
        View view = layoutInflater.inflate(LayoutResources.list_item_topic, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static ItemTopicBinding bind(View rootView) {
        // A null root fails here with an explicit message instead of in the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The layout's root must itself be a TextView, or this throws ClassCastException.
        return new ItemTopicBinding((TextView) rootView);
    }
}
