/*
 * Binds the permission screen: a LinearLayout root with a toolbar (back image and title), an
 * image, a description, a give-permission text and an ad container. Both inflate overloads feed
 * bind. bind resolves seven ids in a fixed order and returns the binding only when all are found;
 * otherwise it throws a NullPointerException with the first missing id's name.
 */
package chat.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.module.res.ResourceIds;
import chat.module.res.ResourceLayouts;

public final class PermissionFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView image;

  /**
   * Bound as AppCompatTextView, a TextView subclass; a plain TextView with this id would fail the
   * cast in bind.
   */
  @NonNull
  public final AppCompatTextView givePermissionText;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Parameter order follows bind's lookups (ad container, image, back, toolbar, description,
   * give-permission text, title), which differs from the field order.
   */
  public PermissionFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adContainer, @NonNull ImageView image,
      @NonNull ImageView backButton, @NonNull LinearLayout toolbarLayout,
      @NonNull TextView descriptionText, @NonNull AppCompatTextView givePermissionText,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.backButton = backButton;
    this.descriptionText = descriptionText;
    this.image = image;
    this.givePermissionText = givePermissionText;
    this.toolbarLayout = toolbarLayout;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning this layout's root; attaching, when requested, is done
    // by addView and needs a non-null parent.
    View root = inflater.inflate(ResourceLayouts.chat_module_fragment_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      // The ids ad_container, img_back, layout_toolbar and txt_toolbar_title are shared with
      // ChatActivityMainBinding; each binding searches only its own root.
      id = ResourceIds.ad_container;
      LinearLayout adContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = ResourceIds.img;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.img_back;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ResourceIds.layout_toolbar;
      LinearLayout toolbarLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = ResourceIds.txt_desc;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = ResourceIds.txt_give_permission;
      AppCompatTextView givePermissionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (givePermissionText == null) {
        break missingId;
      }

      id = ResourceIds.txt_toolbar_title;
      TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new PermissionFragmentBinding((LinearLayout) rootView, adContainer, image,
          backButton, toolbarLayout, descriptionText, givePermissionText, toolbarTitle);
    }
    // Example: if only txt_toolbar_title is missing, six lookups succeed and the message names
    // txt_toolbar_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
