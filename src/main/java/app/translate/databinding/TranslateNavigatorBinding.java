/*
 * Binds a coordinator-rooted screen that places the language pickers and download-state views next
 * to an ad container, a relative layout child and a frame layout. inflate builds the tree from
 * activity_translate_navigator and passes its root to bind. bind checks twelve ids in a fixed
 * order and binds the two picker subtrees through LanguageItemBinding, throwing on the first id it
 * cannot find. Unlike TranslateAllMainBinding, this class looks up the download-state and picker
 * views directly under its own root rather than through a nested BottomNavigatorBinding, so they
 * appear as fields here.
 */
package app.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

import app.language.R;

public final class TranslateNavigatorBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final MaterialCardView cardDownloadState;

  /**
   * Unlike the field of the same name in LanguageItemBinding, this one is found by looking up the
   * container id, not by casting the root.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView imgDownloadState;

  @NonNull
  public final ImageView ivBtnChangeDirection;

  /**
   * Inner lookups for this nested binding are scoped to the left_lang_selection subtree, so it and
   * rightLangSelection each get their own card, images and label even though they share inner ids.
   */
  @NonNull
  public final LanguageItemBinding leftLangSelection;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LottieAnimationView lottieDownloadState;

  @NonNull
  public final FrameLayout navHostFragmentContentMain;

  @NonNull
  public final LanguageItemBinding rightLangSelection;

  @NonNull
  public final ViewSwitcher switcherDownloadState;

  @NonNull
  public final TextView txtDownloadState;

  public TranslateNavigatorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout adContainer, @NonNull MaterialCardView cardDownloadState,
      @NonNull RelativeLayout container, @NonNull ImageView imgDownloadState,
      @NonNull ImageView ivBtnChangeDirection, @NonNull LanguageItemBinding leftLangSelection,
      @NonNull LinearLayout llContainer, @NonNull LottieAnimationView lottieDownloadState,
      @NonNull FrameLayout navHostFragmentContentMain,
      @NonNull LanguageItemBinding rightLangSelection,
      @NonNull ViewSwitcher switcherDownloadState, @NonNull TextView txtDownloadState) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.cardDownloadState = cardDownloadState;
    this.container = container;
    this.imgDownloadState = imgDownloadState;
    this.ivBtnChangeDirection = ivBtnChangeDirection;
    this.leftLangSelection = leftLangSelection;
    this.llContainer = llContainer;
    this.lottieDownloadState = lottieDownloadState;
    this.navHostFragmentContentMain = navHostFragmentContentMain;
    this.rightLangSelection = rightLangSelection;
    this.switcherDownloadState = switcherDownloadState;
    this.txtDownloadState = txtDownloadState;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the view passed to bind, cast to CoordinatorLayout.
    return rootView;
  }

  @NonNull
  public static TranslateNavigatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranslateNavigatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params. Attaching by hand keeps the returned view
    // the layout's own root, which bind casts to CoordinatorLayout.
    View root = inflater.inflate(R.layout.activity_translate_navigator, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranslateNavigatorBinding bind(@NonNull View rootView) {
    // A lookup that finds nothing leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.ad_container;
      LinearLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.card_download_state;
      MaterialCardView cardDownloadState = ViewBindings.findChildViewById(rootView, id);
      if (cardDownloadState == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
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
      // Held as a plain View; LanguageItemBinding.bind below turns its subtree into typed fields.
      View leftLangSelection = ViewBindings.findChildViewById(rootView, id);
      if (leftLangSelection == null) {
        break missingId;
      }
      // Binding at this point, before ll_container is checked, means a missing inner view such as
      // cv_container throws with that inner id, and later outer ids are never reached.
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

      id = R.id.nav_host_fragment_content_main;
      FrameLayout navHostFragmentContentMain = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentContentMain == null) {
        break missingId;
      }

      id = R.id.right_lang_selection;
      View rightLangSelection = ViewBindings.findChildViewById(rootView, id);
      if (rightLangSelection == null) {
        break missingId;
      }
      // Same scoping as the left picker; a failure inside this subtree throws before
      // switcher_download_state is checked.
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

      // The CoordinatorLayout cast runs only after all twelve lookups succeed, so a wrong root
      // type shows up as ClassCastException only when every id is present.
      return new TranslateNavigatorBinding((CoordinatorLayout) rootView, adContainer,
          cardDownloadState, container, imgDownloadState, ivBtnChangeDirection,
          binding_leftLangSelection, llContainer, lottieDownloadState, navHostFragmentContentMain,
          binding_rightLangSelection, switcherDownloadState, txtDownloadState);
    }
    // Example: if nav_host_fragment_content_main is absent, id holds that value when the block is
    // left, and the message ends with its resource name in
    // package:id/nav_host_fragment_content_main form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
