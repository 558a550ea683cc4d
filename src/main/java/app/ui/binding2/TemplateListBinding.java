/*
 * Binds the template list layout: a LinearLayout root with a close image, the templates
 * RecyclerView, an empty-state layout, a title and a FrameLayout toolbar. inflate creates the tree
 * and passes it to bind, which looks up the five children in order and throws a
 * NullPointerException naming the first missing one, so only a full set yields a binding. It has
 * no ads container and no second field for the root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.keyboard.res.Ids;
import app.keyboard.res.Layouts;

public final class TemplateListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView templatesRecycler;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout toolbar;

  public TemplateListBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton,
      @NonNull RecyclerView templatesRecycler, @NonNull LinearLayout emptyLayout,
      @NonNull TextView titleText, @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.templatesRecycler = templatesRecycler;
    this.emptyLayout = emptyLayout;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the new root rather than the parent; attaching happens
    // below only when requested, and needs a non-null parent.
    View root = inflater.inflate(Layouts.custom_keyboard_module_activity_template_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateListBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // A break anywhere in this block skips the constructor and goes to the error, with id holding
    // the ID that was not found.
    missingId: {
      // The generic IDs close, rv and title are searched only among the descendants of rootView,
      // so the same IDs in other layouts do not interfere.
      id = Ids.close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = Ids.rv;
      RecyclerView templatesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (templatesRecycler == null) {
        break missingId;
      }

      id = Ids.templates_empty;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = Ids.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = Ids.toolbar;
      // Ids.toolbar is typed FrameLayout here but ConstraintLayout in the language and settings
      // bindings, so each layout must declare the type its binding expects or the assignment
      // throws ClassCastException.
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new TemplateListBinding((LinearLayout) rootView, closeButton, templatesRecycler,
          emptyLayout, titleText, toolbar);
    }
    // Reached only after a break, never after the successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
