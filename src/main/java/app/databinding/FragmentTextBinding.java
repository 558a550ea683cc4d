/*
 * Binds the text translation screen: source and target cards with language labels and flags, the
 * source input field, icons for clear, copy, delete, favorite and speech, and the scroll and
 * container layouts. inflate creates the layout and hands it to bind. bind checks each required
 * child in declaration order and throws a NullPointerException that names the first id it cannot
 * find. The root is exposed twice, as rootView and as rootLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class FragmentTextBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout cardLlContainer;

  @NonNull
  public final CardView cardViewSource;

  @NonNull
  public final CardView cardViewTarget;

  @NonNull
  public final CardView cvContainer;

  @NonNull
  public final CardView cvContainerTarget;

  @NonNull
  public final EditText etSource;

  @NonNull
  public final ImageView ivClearBtn;

  @NonNull
  public final ImageView ivCopyIc;

  @NonNull
  public final ImageView ivDeleteIc;

  @NonNull
  public final ImageView ivFavoriteIc;

  @NonNull
  public final ImageView ivSourceFlag;

  @NonNull
  public final ImageView ivSpeechIc;

  @NonNull
  public final ImageView ivTargetFlag;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RelativeLayout rlContainer;

  /**
   * Same object as rootView; bind fills it by casting the root instead of looking up an id.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvSourceLanguage;

  @NonNull
  public final TextView tvTargetLanguage;

  @NonNull
  public final TextView tvTranslate;

  public FragmentTextBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout cardLlContainer, @NonNull CardView cardViewSource,
      @NonNull CardView cardViewTarget, @NonNull CardView cvContainer,
      @NonNull CardView cvContainerTarget, @NonNull EditText etSource,
      @NonNull ImageView ivClearBtn, @NonNull ImageView ivCopyIc, @NonNull ImageView ivDeleteIc,
      @NonNull ImageView ivFavoriteIc, @NonNull ImageView ivSourceFlag,
      @NonNull ImageView ivSpeechIc, @NonNull ImageView ivTargetFlag,
      @NonNull LinearLayout llContainer, @NonNull RelativeLayout rlContainer,
      @NonNull RelativeLayout rootLayout, @NonNull ScrollView scrollView,
      @NonNull TextView tvSourceLanguage, @NonNull TextView tvTargetLanguage,
      @NonNull TextView tvTranslate) {
    this.rootView = rootView;
    this.cardLlContainer = cardLlContainer;
    this.cardViewSource = cardViewSource;
    this.cardViewTarget = cardViewTarget;
    this.cvContainer = cvContainer;
    this.cvContainerTarget = cvContainerTarget;
    this.etSource = etSource;
    this.ivClearBtn = ivClearBtn;
    this.ivCopyIc = ivCopyIc;
    this.ivDeleteIc = ivDeleteIc;
    this.ivFavoriteIc = ivFavoriteIc;
    this.ivSourceFlag = ivSourceFlag;
    this.ivSpeechIc = ivSpeechIc;
    this.ivTargetFlag = ivTargetFlag;
    this.llContainer = llContainer;
    this.rlContainer = rlContainer;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.tvSourceLanguage = tvSourceLanguage;
    this.tvTargetLanguage = tvTargetLanguage;
    this.tvTranslate = tvTranslate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object that rootLayout holds.
    return rootView;
  }

  @NonNull
  public static FragmentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the parent's layout params still apply, and it is added
    // only when attachToParent is true; a null parent in that case throws at addView.
    View root = inflater.inflate(LayoutIds.fragment_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id always holds the id of the lookup in progress, so the error below names the view that
      // broke the chain; lookups run in declaration order and stop at the first miss.
      id = ViewIds.card_ll_container;
      // findChildViewById searches below the root, and the cast assumes the layout declares this
      // id on a LinearLayout; any other type throws ClassCastException.
      LinearLayout cardLlContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardLlContainer == null) {
        break missingId;
      }

      // Each card lookup must match the element type declared in the layout, because a mismatch
      // fails at the cast, not at the null check.
      id = ViewIds.card_view_source;
      CardView cardViewSource = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardViewSource == null) {
        break missingId;
      }

      id = ViewIds.card_view_target;
      CardView cardViewTarget = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardViewTarget == null) {
        break missingId;
      }

      id = ViewIds.cv_container;
      CardView cvContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvContainer == null) {
        break missingId;
      }

      id = ViewIds.cv_container_target;
      CardView cvContainerTarget = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvContainerTarget == null) {
        break missingId;
      }

      id = ViewIds.et_source;
      EditText etSource = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etSource == null) {
        break missingId;
      }

      id = ViewIds.iv_clear_btn;
      ImageView ivClearBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClearBtn == null) {
        break missingId;
      }

      id = ViewIds.iv_copy_ic;
      ImageView ivCopyIc = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCopyIc == null) {
        break missingId;
      }

      id = ViewIds.iv_delete_ic;
      ImageView ivDeleteIc = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteIc == null) {
        break missingId;
      }

      id = ViewIds.iv_favorite_ic;
      ImageView ivFavoriteIc = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFavoriteIc == null) {
        break missingId;
      }

      // The source and target flags are bound by separate ids; swapping the two ids would bind
      // each field to the other view without any error.
      id = ViewIds.iv_source_flag;
      ImageView ivSourceFlag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSourceFlag == null) {
        break missingId;
      }

      id = ViewIds.iv_speech_ic;
      ImageView ivSpeechIc = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSpeechIc == null) {
        break missingId;
      }

      id = ViewIds.iv_target_flag;
      ImageView ivTargetFlag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTargetFlag == null) {
        break missingId;
      }

      id = ViewIds.ll_container;
      LinearLayout llContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = ViewIds.rl_container;
      RelativeLayout rlContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      // No lookup happens here: rootLayout is the root itself, so id keeps its previous value, and
      // nothing can break before id is assigned again.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = ViewIds.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.tv_source_language;
      TextView tvSourceLanguage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSourceLanguage == null) {
        break missingId;
      }

      id = ViewIds.tv_target_language;
      TextView tvTargetLanguage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTargetLanguage == null) {
        break missingId;
      }

      id = ViewIds.tv_translate;
      TextView tvTranslate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly, since many neighbouring
      // parameters share a type (CardView, ImageView, TextView) and a swap would still compile.
      return new FragmentTextBinding((RelativeLayout) rootView, cardLlContainer, cardViewSource,
          cardViewTarget, cvContainer, cvContainerTarget, etSource, ivClearBtn, ivCopyIc, ivDeleteIc,
          ivFavoriteIc, ivSourceFlag, ivSpeechIc, ivTargetFlag, llContainer, rlContainer,
          rootLayout, scrollView, tvSourceLanguage, tvTargetLanguage, tvTranslate);
    }
    // Reached only through a break; getResourceName maps the saved id to its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
