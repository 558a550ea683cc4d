/*
 * Binds the rewarded-ad dialog layout. The layout comes from LayoutResources and the view ids come
 * from R. Field names differ from ids: actionText is btn_watch, closeView is close and loadingView
 * is loading. Unlike FragmentConversationBinding, bind does not check for missing ids.
 * findViewById's null for an absent id is stored as it is, and root must be a ConstraintLayout or
 * the cast throws.
 */
package com.quadelix.writingassistant.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ads.LayoutResources;
import com.quadelix.writingassistant.keyboard.R;

/** Binding of dialog_fragment_app_rewarded: preview image, close, and watch / loading switcher. */
public final class DialogFragmentAppRewardedBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView img;
    public final TextView actionText;
    public final TextView closeView;
    public final ViewSwitcher switcher;
    public final View loadingView;

    private DialogFragmentAppRewardedBinding(ConstraintLayout rootView, ImageView img, TextView actionText,
            TextView closeView, ViewSwitcher switcher, View loadingView) {
        this.rootView = rootView;
        this.img = img;
        this.actionText = actionText;
        this.closeView = closeView;
        this.switcher = switcher;
        this.loadingView = loadingView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogFragmentAppRewardedBinding inflate(LayoutInflater inflater) {
        // The no-parent overload can never attach, since it always passes false.
        return inflate(inflater, null, false);
    }

    public static DialogFragmentAppRewardedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then adding manually keeps the parent's layout params.
        // parent must be non-null when attachToParent is true.
        View view = inflater.inflate(LayoutResources.dialog_fragment_app_rewarded, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static DialogFragmentAppRewardedBinding bind(View root) {
        return new DialogFragmentAppRewardedBinding((ConstraintLayout) root, root.findViewById(R.id.img),
                root.findViewById(R.id.btn_watch), root.findViewById(R.id.close), root.findViewById(R.id.switcher),
                root.findViewById(R.id.loading));
    }
}
