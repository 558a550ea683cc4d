/*
 * Inflates the no-internet dialog layout and exposes its root view and retry view as fields for
 * the dialog code.
 */
package ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import ads.core.R;

/** Binding of no_internet_dialog: a message and the Retry button. */
public final class NoInternetDialogBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView retryButton;

    private NoInternetDialogBinding(LinearLayout rootView, TextView retryButton) {
        this.rootView = rootView;
        this.retryButton = retryButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static NoInternetDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and added by hand only when asked, so its layout params
        // still come from the parent.
        View view = inflater.inflate(R.layout.no_internet_dialog, parent, false);
        if (attachToParent) parent.addView(view);
        // The layout's root must be a LinearLayout, or the cast throws.
        return new NoInternetDialogBinding((LinearLayout) view, view.findViewById(R.id.retry_button));
    }
}
