/*
 * Binds the views of the chat count fragment layout: an empty-state group (image, message,
 * layout), a direction-change button, two country selectors, a container, a RecyclerView and a
 * ViewSwitcher. The two selectors are included layouts. bind finds their root views here, passes
 * each to CountryItemBinding.bind and keeps the nested bindings as fields. inflate loads the
 * layout and defers to bind, which checks nine ids in a fixed order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package chat.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.module.res.ResourceIds;
import chat.module.res.ResourceLayouts;

public final class ChatCountFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView changeDirectionButton;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final TextView emptyMessage;

  /**
   * Nested binding for the left selector; its root is the view with id left_lang_selection in this
   * layout.
   */
  @NonNull
  public final CountryItemBinding leftLanguageSelection;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final RecyclerView chatRecycler;

  @NonNull
  public final CountryItemBinding rightLanguageSelection;

  @NonNull
  public final ViewSwitcher switcher;

  /**
   * Parameter order differs from field order: emptyImage and emptyMessage come before
   * changeDirectionButton. Callers passing arguments positionally must follow this list, not the
   * field list.
   */
  public ChatCountFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emptyImage, @NonNull TextView emptyMessage,
      @NonNull ImageView changeDirectionButton, @NonNull RelativeLayout emptyLayout,
      @NonNull CountryItemBinding leftLanguageSelection, @NonNull LinearLayout containerLayout,
      @NonNull RecyclerView chatRecycler, @NonNull CountryItemBinding rightLanguageSelection,
      @NonNull ViewSwitcher switcher) {
    this.rootView = rootView;
    this.changeDirectionButton = changeDirectionButton;
    this.emptyImage = emptyImage;
    this.emptyLayout = emptyLayout;
    this.emptyMessage = emptyMessage;
    this.leftLanguageSelection = leftLanguageSelection;
    this.containerLayout = containerLayout;
    this.chatRecycler = chatRecycler;
    this.rightLanguageSelection = rightLanguageSelection;
    this.switcher = switcher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists here; callers always supply a parent argument, which may
   * be null when attachToParent is false.
   */
  @NonNull
  public static ChatCountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root for bind; parent, if given, only supplies
    // layout parameters until the addView below.
    View root = inflater.inflate(ResourceLayouts.chat_module_fragment_chat_count, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatCountFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = ResourceIds.empty_image;
      ImageView emptyImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = ResourceIds.emptyMessage;
      TextView emptyMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = ResourceIds.iv_btn_change_direction;
      ImageView changeDirectionButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (changeDirectionButton == null) {
        break missingId;
      }

      id = ResourceIds.layout_empty;
      RelativeLayout emptyLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = ResourceIds.left_lang_selection;
      // Looked up as a plain View; typed access to its children comes from the nested binding
      // built just below.
      View leftLanguageSelection = ViewBindings.findChildViewById(rootView, id);
      if (leftLanguageSelection == null) {
        break missingId;
      }
      // CountryItemBinding.bind throws its own NullPointerException if a child of the selector is
      // missing. That error names the nested id and is raised before later lookups such as
      // ll_container are tried.
      CountryItemBinding binding_leftLanguageSelection = CountryItemBinding.bind(leftLanguageSelection);

      id = ResourceIds.ll_container;
      LinearLayout containerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = ResourceIds.recycler_chat;
      RecyclerView chatRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (chatRecycler == null) {
        break missingId;
      }

      id = ResourceIds.right_lang_selection;
      View rightLanguageSelection = ViewBindings.findChildViewById(rootView, id);
      if (rightLanguageSelection == null) {
        break missingId;
      }
      // Same nested bind as the left selector; both selectors must contain the full set of views
      // CountryItemBinding requires.
      CountryItemBinding binding_rightLanguageSelection = CountryItemBinding.bind(rightLanguageSelection);

      id = ResourceIds.switcher;
      ViewSwitcher switcher = (ViewSwitcher) ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root other than a ConstraintLayout throws
      // ClassCastException here.
      return new ChatCountFragmentBinding((ConstraintLayout) rootView, emptyImage, emptyMessage,
          changeDirectionButton, emptyLayout, binding_leftLanguageSelection, containerLayout,
          chatRecycler, binding_rightLanguageSelection, switcher);
    }
    // Example: with the first four views present and left_lang_selection absent, id holds
    // left_lang_selection, so the message names that id rather than any child of the selector.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
