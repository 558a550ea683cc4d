/*
 * Gives typed access to the exit dialog layout's three text views, either by inflating the layout
 * or by wrapping an existing root. inflate builds the view tree and passes it to bind. bind looks
 * up each child by id and stops at the first one it cannot find, throwing an exception that names
 * that view's resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ExitResultDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogMainTxt;

  @NonNull
  public final TextView noBtn;

  @NonNull
  public final TextView yesBtn;

  public ExitResultDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogMainTxt, @NonNull TextView noBtn, @NonNull TextView yesBtn) {
    this.rootView = rootView;
    this.dialogMainTxt = dialogMainTxt;
    this.noBtn = noBtn;
    this.yesBtn = yesBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitResultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the parent still supplies layout params, and
    // attachToParent decides whether it is added; passing true with a null parent fails at
    // addView.
    View root = inflater.inflate(LayoutIds.fragment_exit_result_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitResultDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id of the view that was
      // missing.
      id = ViewIds.dialog_main_txt;
      TextView dialogMainTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogMainTxt == null) {
        break missingId;
      }

      id = ViewIds.no_btn;
      TextView noBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noBtn == null) {
        break missingId;
      }

      id = ViewIds.yes_btn;
      TextView yesBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (yesBtn == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other type throws
      // ClassCastException here.
      return new ExitResultDialogBinding((ConstraintLayout) rootView, dialogMainTxt, noBtn,
          yesBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
