/*
 * Binds one row layout of the chat list: two images, a LinearLayout and three text views for
 * title, message and unread count, under a ConstraintLayout root. inflate loads the row and passes
 * its root to bind. bind resolves six ids in order and either returns a binding holding all of
 * them or throws a NullPointerException naming the first id not found. Each field is final, so one
 * binding always refers to the same row views.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.module.res.ResourceIds;
import chat.module.res.ResourceLayouts;

public final class ChatItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView unreadCountText;

  /**
   * Parameters run arrowImage, userIcon, layout, messageText, titleText, unreadCountText, matching
   * bind's lookup order rather than the field order.
   */
  public ChatItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowImage,
      @NonNull ImageView userIcon, @NonNull LinearLayout layout, @NonNull TextView messageText,
      @NonNull TextView titleText, @NonNull TextView unreadCountText) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.messageText = messageText;
    this.layout = layout;
    this.titleText = titleText;
    this.userIcon = userIcon;
    this.unreadCountText = unreadCountText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent false the row is returned detached, still carrying layout parameters from
   * parent if one was given; with true, parent must be non-null.
   */
  @NonNull
  public static ChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceLayouts.chat_module_fragment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = ResourceIds.img_arrow;
      ImageView arrowImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = ResourceIds.iv_user_ic;
      ImageView userIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      // The id is literally named layout; it resolves a child LinearLayout, not the root.
      id = ResourceIds.layout;
      LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = ResourceIds.tv_message;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.txt_unread_count;
      TextView unreadCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (unreadCountText == null) {
        break missingId;
      }

      // Casting rootView requires the row root to be a ConstraintLayout; any other type throws
      // ClassCastException rather than the missing-view error.
      return new ChatItemBinding((ConstraintLayout) rootView, arrowImage, userIcon, layout,
          messageText, titleText, unreadCountText);
    }
    // Reached only through a break. For example, a row missing txt_unread_count gets through five
    // lookups and then reports txt_unread_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
