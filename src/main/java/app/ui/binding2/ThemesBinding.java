/*
 * Binds the themes screen: a ConstraintLayout root holding a FragmentContainerView and an ads
 * container. inflate builds the tree detached and hands it to bind, which requires both children
 * by ID and otherwise throws a NullPointerException naming the missing one. contentLayout is the
 * root view itself.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.keyboard.res.Ids;
import app.keyboard.res.Layouts;

public final class ThemesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Host view with ID custom_keyboard_fragment_container.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final LinearLayout adsLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  public ThemesBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull LinearLayout adsLayout,
      @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.adsLayout = adsLayout;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving placement of getRoot to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the new root, not the parent; addView below attaches it
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(Layouts.custom_keyboard_module_activity_themes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemesBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // The fragment container is checked first, so if both children are missing, the message names
    // the container.
    missingId: {
      id = Ids.custom_keyboard_fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = Ids.layout_ads;
      LinearLayout adsLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsLayout == null) {
        break missingId;
      }

      // A cast, not a lookup: the root must be a ConstraintLayout or this throws
      // ClassCastException, and id keeps its last value.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      return new ThemesBinding((ConstraintLayout) rootView, fragmentContainer, adsLayout,
          contentLayout);
    }
    // Uses the id assigned just before the break, so the message names the child that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
