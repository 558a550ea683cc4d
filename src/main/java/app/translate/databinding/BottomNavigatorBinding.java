/*
 * Holds typed references to the views of a coordinator-rooted layout: a bottom navigation bar, two
 * language pickers around a direction button, and a download-state card with an image, an
 * animation, a view switcher and a label. The static bind looks up each required child by id under
 * the given root and binds the two picker subtrees through LanguageItemBinding. Only after all of
 * that succeeds does it build the instance, and the constructor just stores what bind found. All
 * fields are final, so a binding reflects the views present at bind time and is never refreshed.
 */
package app.translate.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.card.MaterialCardView;

import app.language.R;

public final class BottomNavigatorBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final MaterialCardView cardDownloadState;

  @NonNull
  public final ImageView imgDownloadState;

  @NonNull
  public final ImageView ivBtnChangeDirection;

  /**
   * Nested binding for the picker under left_lang_selection. Its own lookups run only inside that
   * subtree, so this picker and rightLangSelection can reuse the same inner ids and still hold
   * separate views.
   */
  @NonNull
  public final LanguageItemBinding leftLangSelection;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LottieAnimationView lottieDownloadState;

  /**
   * Same item layout as leftLangSelection, bound from the right_lang_selection subtree.
   */
  @NonNull
  public final LanguageItemBinding rightLangSelection;

  @NonNull
  public final ViewSwitcher switcherDownloadState;

  @NonNull
  public final TextView txtDownloadState;

  public BottomNavigatorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomNavigationView bottomNavigationView,
      @NonNull MaterialCardView cardDownloadState, @NonNull ImageView imgDownloadState,
      @NonNull ImageView ivBtnChangeDirection, @NonNull LanguageItemBinding leftLangSelection,
      @NonNull LinearLayout llContainer, @NonNull LottieAnimationView lottieDownloadState,
      @NonNull LanguageItemBinding rightLangSelection, @NonNull ViewSwitcher switcherDownloadState,
      @NonNull TextView txtDownloadState) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.cardDownloadState = cardDownloadState;
    this.imgDownloadState = imgDownloadState;
    this.ivBtnChangeDirection = ivBtnChangeDirection;
    this.leftLangSelection = leftLangSelection;
    this.llContainer = llContainer;
    this.lottieDownloadState = lottieDownloadState;
    this.rightLangSelection = rightLangSelection;
    this.switcherDownloadState = switcherDownloadState;
    this.txtDownloadState = txtDownloadState;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the exact view passed to bind, cast to CoordinatorLayout, not a child of it.
    return rootView;
  }

  @NonNull
  public static BottomNavigatorBinding bind(@NonNull View rootView) {
    // A lookup that finds nothing leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.bottom_navigation_view;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.card_download_state;
      MaterialCardView cardDownloadState = ViewBindings.findChildViewById(rootView, id);
      if (cardDownloadState == null) {
        break missingId;
      }

      id = R.id.img_download_state;
      ImageView imgDownloadState = ViewBindings.findChildViewById(rootView, id);
      if (imgDownloadState == null) {
        break missingId;
      }

      id = R.id.iv_btn_change_direction;
      ImageView ivBtnChangeDirection = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnChangeDirection == null) {
        break missingId;
      }

      id = R.id.left_lang_selection;
      // Kept as a plain View because only its subtree is needed here; the typed picker views come
      // from LanguageItemBinding.bind below.
      View leftLangSelection = ViewBindings.findChildViewById(rootView, id);
      if (leftLangSelection == null) {
        break missingId;
      }
      // Binding the picker at this point means a missing inner view throws from
      // LanguageItemBinding.bind with that inner id, before ll_container or any later id is
      // checked.
      LanguageItemBinding binding_leftLangSelection = LanguageItemBinding.bind(leftLangSelection);

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.lottie_download_state;
      LottieAnimationView lottieDownloadState = ViewBindings.findChildViewById(rootView, id);
      if (lottieDownloadState == null) {
        break missingId;
      }

      id = R.id.right_lang_selection;
      View rightLangSelection = ViewBindings.findChildViewById(rootView, id);
      if (rightLangSelection == null) {
        break missingId;
      }
      LanguageItemBinding binding_rightLangSelection = LanguageItemBinding.bind(rightLangSelection);

      id = R.id.switcher_download_state;
      ViewSwitcher switcherDownloadState = ViewBindings.findChildViewById(rootView, id);
      if (switcherDownloadState == null) {
        break missingId;
      }

      id = R.id.txt_download_state;
      TextView txtDownloadState = ViewBindings.findChildViewById(rootView, id);
      if (txtDownloadState == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a
      // CoordinatorLayout fails with ClassCastException rather than the missing-id error.
      return new BottomNavigatorBinding((CoordinatorLayout) rootView, bottomNavigationView,
          cardDownloadState, imgDownloadState, ivBtnChangeDirection, binding_leftLangSelection,
          llContainer, lottieDownloadState, binding_rightLangSelection, switcherDownloadState,
          txtDownloadState);
    }
    // Example: if txt_download_state is absent, id still holds R.id.txt_download_state when the
    // block is left, and the message ends with its resource name in package:id/txt_download_state
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
