/*
 * Binds the message templates screen: a LinearLayout root with two FrameLayout template buttons, a
 * save button, a message text field, a back image, an ads container and toolbar text. The inflate
 * overloads create the tree and pass it to bind, which resolves each required view by ID in a
 * fixed sequence and stops at the first absent one, throwing a NullPointerException that names it.
 * contentLayout is simply the root view under a second name.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.keyboard.res.Ids;
import app.keyboard.res.Layouts;

public final class MessageTemplatesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout readyTemplatesButton;

  @NonNull
  public final MaterialButton saveMessageButton;

  @NonNull
  public final FrameLayout yourTemplatesButton;

  /**
   * The lookup result is assigned to AppCompatEditText, so the view with ID et_message must be of
   * that type or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatEditText messageEditText;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayout adsLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView toolbarText;

  public MessageTemplatesBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout readyTemplatesButton, @NonNull MaterialButton saveMessageButton,
      @NonNull FrameLayout yourTemplatesButton, @NonNull AppCompatEditText messageEditText,
      @NonNull ImageView backImage, @NonNull LinearLayout adsLayout,
      @NonNull LinearLayout contentLayout, @NonNull TextView toolbarText) {
    this.rootView = rootView;
    this.readyTemplatesButton = readyTemplatesButton;
    this.saveMessageButton = saveMessageButton;
    this.yourTemplatesButton = yourTemplatesButton;
    this.messageEditText = messageEditText;
    this.backImage = backImage;
    this.adsLayout = adsLayout;
    this.contentLayout = contentLayout;
    this.toolbarText = toolbarText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageTemplatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageTemplatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind always receives the inflated root rather than the parent,
    // which inflate would return if attaching were done here.
    View root = inflater.inflate(Layouts.custom_keyboard_module_activity_message_templates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageTemplatesBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // All lookups live in this labeled block; a break jumps past the constructor call to the error
    // path, so only a fully resolved set of views produces a binding.
    missingId: {
      id = Ids.btn_ready_templates;
      FrameLayout readyTemplatesButton = ViewBindings.findChildViewById(rootView, id);
      if (readyTemplatesButton == null) {
        break missingId;
      }

      id = Ids.btn_save_message;
      MaterialButton saveMessageButton = ViewBindings.findChildViewById(rootView, id);
      if (saveMessageButton == null) {
        break missingId;
      }

      id = Ids.btn_your_templates;
      FrameLayout yourTemplatesButton = ViewBindings.findChildViewById(rootView, id);
      if (yourTemplatesButton == null) {
        break missingId;
      }

      id = Ids.et_message;
      AppCompatEditText messageEditText = ViewBindings.findChildViewById(rootView, id);
      if (messageEditText == null) {
        break missingId;
      }

      id = Ids.img_back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = Ids.layout_ads;
      LinearLayout adsLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsLayout == null) {
        break missingId;
      }

      // No lookup for contentLayout: it is the root cast to LinearLayout, and id is left unchanged
      // since this step has no null case.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // The toolbar text is checked last, so if it and any earlier view are both missing, the
      // earlier one is the one reported.
      id = Ids.txt_toolbar_text;
      TextView toolbarText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarText == null) {
        break missingId;
      }

      return new MessageTemplatesBinding((LinearLayout) rootView, readyTemplatesButton,
          saveMessageButton, yourTemplatesButton, messageEditText, backImage, adsLayout,
          contentLayout, toolbarText);
    }
    // Uses whichever id was assigned just before the break, giving the resource name of the first
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
