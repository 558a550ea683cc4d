/*
 * Holds typed references to the views of the layout ResourceLayouts.chat_module_activity_main: a
 * ConstraintLayout root with a toolbar, a back image, a title text, an ad container and a fragment
 * container. Either inflate overload loads the layout and hands its root to bind. bind looks up
 * each child by id in a fixed order and builds the object only once all five are found; otherwise
 * it throws a NullPointerException naming the first id it could not find. All fields are final and
 * set once in the constructor, so a binding stays tied to the view tree it was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.module.res.ResourceIds;
import chat.module.res.ResourceLayouts;

public final class ChatActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final FragmentContainerView fragmentChatContainer;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final TextView txtToolbarTitle;

  public ChatActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adContainer, @NonNull FragmentContainerView fragmentChatContainer,
      @NonNull ImageView imgBack, @NonNull LinearLayout layoutToolbar,
      @NonNull TextView txtToolbarTitle) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.fragmentChatContainer = fragmentChatContainer;
    this.imgBack = imgBack;
    this.layoutToolbar = layoutToolbar;
    this.txtToolbarTitle = txtToolbarTitle;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout and returns the same object bind cast
   * from its argument.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a container and is not
    // attached anywhere; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout's own root, whereas true
    // would return parent. Passing parent still lets the root receive layout parameters suited to
    // that container.
    View root = inflater.inflate(ResourceLayouts.chat_module_activity_main, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by its resource name.
    int id;
    // Any failed lookup breaks out of this block to the throw below; only the final return leaves
    // the method normally.
    missingId: {
      id = ResourceIds.ad_container;
      LinearLayout adContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = ResourceIds.fragment_chat_container;
      FragmentContainerView fragmentChatContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatContainer == null) {
        break missingId;
      }

      id = ResourceIds.img_back;
      ImageView imgBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = ResourceIds.layout_toolbar;
      LinearLayout layoutToolbar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = ResourceIds.txt_toolbar_title;
      TextView txtToolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtToolbarTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout fails
      // here with ClassCastException instead of the missing-view error.
      return new ChatActivityMainBinding((ConstraintLayout) rootView, adContainer,
          fragmentChatContainer, imgBack, layoutToolbar, txtToolbarTitle);
    }
    // Example: if ad_container and fragment_chat_container are found but img_back is not, id still
    // holds img_back here, and the message ends with its full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
