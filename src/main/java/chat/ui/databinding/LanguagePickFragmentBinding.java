/*
 * Binds the language pick screen: a ConstraintLayout root with a toolbar, back and done images, a
 * search field, an ads layout, a progress container and a RecyclerView of languages. Both inflate
 * overloads end in bind. bind resolves seven ids in order and throws a NullPointerException naming
 * the first missing one; once built, the fields stay fixed for the binding's life.
 */
package chat.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.module.res.ResourceIds;
import chat.module.res.ResourceLayouts;

public final class LanguagePickFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adsLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView doneButton;

  @NonNull
  public final RecyclerView languagesRecycler;

  /**
   * A FrameLayout bound from the id progress, which other layouts in this package use for a
   * ProgressBar or CircularProgressIndicator; the type holds only within this layout.
   */
  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final AppCompatEditText searchEditText;

  @NonNull
  public final LinearLayout toolbarLayout;

  /**
   * Constructor order (search, back, done, ads, toolbar, progress, recycler) follows bind's lookup
   * order rather than the field order, so positional callers must follow it.
   */
  public LanguagePickFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText searchEditText, @NonNull ImageView backButton,
      @NonNull ImageView doneButton, @NonNull LinearLayout adsLayout,
      @NonNull LinearLayout toolbarLayout, @NonNull FrameLayout progressContainer,
      @NonNull RecyclerView languagesRecycler) {
    this.rootView = rootView;
    this.adsLayout = adsLayout;
    this.backButton = backButton;
    this.doneButton = doneButton;
    this.languagesRecycler = languagesRecycler;
    this.progressContainer = progressContainer;
    this.searchEditText = searchEditText;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguagePickFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguagePickFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root for bind; parent, if any, only provides
    // layout parameters until addView.
    View root = inflater.inflate(ResourceLayouts.chat_module_fragment_language_pick, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguagePickFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = ResourceIds.et_search;
      // Typed as AppCompatEditText; a view with this id of another type would throw
      // ClassCastException.
      AppCompatEditText searchEditText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      // img_back, layout_toolbar and progress also appear in other layouts bound in this package.
      // Lookups stay within this root, so the shared names do not collide.
      id = ResourceIds.img_back;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ResourceIds.img_done;
      ImageView doneButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = ResourceIds.layout_ads;
      LinearLayout adsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (adsLayout == null) {
        break missingId;
      }

      id = ResourceIds.layout_toolbar;
      LinearLayout toolbarLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = ResourceIds.progress;
      FrameLayout progressContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = ResourceIds.recycler_languages;
      RecyclerView languagesRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (languagesRecycler == null) {
        break missingId;
      }

      return new LanguagePickFragmentBinding((ConstraintLayout) rootView, searchEditText,
          backButton, doneButton, adsLayout, toolbarLayout, progressContainer, languagesRecycler);
    }
    // Example: with et_search, img_back and img_done found but layout_ads absent, id is layout_ads
    // and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
