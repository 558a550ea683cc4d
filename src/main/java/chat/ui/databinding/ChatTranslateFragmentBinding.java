/*
 * Binds the translate chat layout: a LinearLayout root with copy, send and translate image
 * buttons, a text input, a message container and a RecyclerView of messages. inflate loads the
 * layout and hands its root to bind. bind resolves the six ids in a fixed order and returns a
 * binding only when every one is found; otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package chat.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.module.res.ResourceIds;
import chat.module.res.ResourceLayouts;

public final class ChatTranslateFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton copyButton;

  @NonNull
  public final ImageButton sendButton;

  @NonNull
  public final ImageButton translateButton;

  @NonNull
  public final EditText inputBox;

  @NonNull
  public final LinearLayout messageTextContainer;

  @NonNull
  public final RecyclerView messagesRecycler;

  /**
   * Parameters follow bind's lookup order (the three buttons, input, container, recycler), which
   * here matches the field order.
   */
  public ChatTranslateFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton copyButton, @NonNull ImageButton sendButton,
      @NonNull ImageButton translateButton, @NonNull EditText inputBox,
      @NonNull LinearLayout messageTextContainer, @NonNull RecyclerView messagesRecycler) {
    this.rootView = rootView;
    this.copyButton = copyButton;
    this.sendButton = sendButton;
    this.translateButton = translateButton;
    this.inputBox = inputBox;
    this.messageTextContainer = messageTextContainer;
    this.messagesRecycler = messagesRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * There is no one-argument overload here; pass null and false to inflate without a container.
   */
  @NonNull
  public static ChatTranslateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so the returned view is the layout root; attachment, if asked for,
    // happens through parent.addView, which needs a non-null parent.
    View root = inflater.inflate(ResourceLayouts.chat_module_fragment_chat_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatTranslateFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by its resource name.
    int id;
    // Lookups run in alphabetical id order (btn_copy, btn_send, btn_translate, inputBox,
    // message_text_container, rv_messages), and the first null ends the block.
    missingId: {
      id = ResourceIds.btn_copy;
      ImageButton copyButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = ResourceIds.btn_send;
      ImageButton sendButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = ResourceIds.btn_translate;
      ImageButton translateButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (translateButton == null) {
        break missingId;
      }

      id = ResourceIds.inputBox;
      // A view with this id that is not an EditText makes the cast throw ClassCastException, not
      // the missing-view error.
      EditText inputBox = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputBox == null) {
        break missingId;
      }

      id = ResourceIds.message_text_container;
      LinearLayout messageTextContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageTextContainer == null) {
        break missingId;
      }

      id = ResourceIds.rv_messages;
      RecyclerView messagesRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (messagesRecycler == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it must be a LinearLayout.
      return new ChatTranslateFragmentBinding((LinearLayout) rootView, copyButton, sendButton,
          translateButton, inputBox, messageTextContainer, messagesRecycler);
    }
    // Example: a layout lacking btn_translate passes btn_copy and btn_send, then breaks with id
    // set to btn_translate, which this line resolves to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
