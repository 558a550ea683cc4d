/*
 * Gives typed access to the language screen's views: a LinearLayout root with a back image, an ads
 * container, the language RecyclerView, a toolbar and its text. inflate creates the tree and
 * passes it to bind, which looks up each child in a fixed order and builds the binding only when
 * all are found. The first missing ID ends the lookup and is reported by its resource name in a
 * NullPointerException.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.keyboard.res.Ids;
import app.keyboard.res.Layouts;

public final class LanguageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout adsLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView languageRecycler;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView toolbarText;

  public LanguageBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull LinearLayout adsLayout, @NonNull LinearLayout contentLayout,
      @NonNull RecyclerView languageRecycler, @NonNull ConstraintLayout toolbar,
      @NonNull TextView toolbarText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.adsLayout = adsLayout;
    this.contentLayout = contentLayout;
    this.languageRecycler = languageRecycler;
    this.toolbar = toolbar;
    this.toolbarText = toolbarText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the returned root is detached and gets no layout params
    // from a container; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layouts.custom_keyboard_activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // The labeled block is the single failure exit: any break skips the return and falls through
    // to the error, with id still holding the ID that was not found.
    missingId: {
      id = Ids.img_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = Ids.layout_ads;
      LinearLayout adsLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsLayout == null) {
        break missingId;
      }

      // contentLayout is the root itself rather than a looked-up child, so it needs no null check
      // and is the same object as rootView.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = Ids.recycler_languages;
      RecyclerView languageRecycler = ViewBindings.findChildViewById(rootView, id);
      if (languageRecycler == null) {
        break missingId;
      }

      id = Ids.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = Ids.txt_toolbar_text;
      TextView toolbarText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarText == null) {
        break missingId;
      }

      return new LanguageBinding((LinearLayout) rootView, backButton, adsLayout, contentLayout,
          languageRecycler, toolbar, toolbarText);
    }
    // getResourceName turns the numeric ID held in id into its package:type/entry form so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
