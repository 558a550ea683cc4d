/*
 * Binds a language list item whose MaterialCardView root holds a flag, a name, a ViewFlipper,
 * download and downloaded icons and a circular progress indicator. inflate loads the item and
 * calls bind. bind takes the card from the root itself, then resolves six child ids in order,
 * throwing a NullPointerException that names the first missing one. cardView and rootView
 * therefore refer to the same card.
 */
package chat.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.module.res.ResourceIds;
import chat.module.res.ResourceLayouts;

public final class LanguageItemBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  /**
   * Same object as rootView, exposed under a second name; it is never looked up by id.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView downloadButton;

  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final ShapeableImageView flagImage;

  @NonNull
  public final ImageView downloadedIcon;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final TextView languageNameText;

  /**
   * Parameter order (root, card, flipper, the two download images, flag, progress, name) follows
   * bind's lookup order, not the field order.
   */
  public LanguageItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull ViewFlipper flipper,
      @NonNull ImageView downloadButton, @NonNull ImageView downloadedIcon,
      @NonNull ShapeableImageView flagImage, @NonNull CircularProgressIndicator progressIndicator,
      @NonNull TextView languageNameText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.downloadButton = downloadButton;
    this.flipper = flipper;
    this.flagImage = flagImage;
    this.downloadedIcon = downloadedIcon;
    this.progressIndicator = progressIndicator;
    this.languageNameText = languageNameText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the card root; with attachToParent true, parent must be
    // non-null for addView.
    View root = inflater.inflate(ResourceLayouts.chat_module_layout_language_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      // Assigned before any id is stored. A root that is not a MaterialCardView throws
      // ClassCastException here, before any lookup runs.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = ResourceIds.flipper;
      // Each lookup below searches the card's descendants, so these views must sit inside the
      // card.
      ViewFlipper flipper = (ViewFlipper) ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      id = ResourceIds.img_download;
      ImageView downloadButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = ResourceIds.img_downloaded;
      ImageView downloadedIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (downloadedIcon == null) {
        break missingId;
      }

      id = ResourceIds.img_flag;
      ShapeableImageView flagImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (flagImage == null) {
        break missingId;
      }

      // The progress id is also used by LanguagePickFragmentBinding (as a FrameLayout) and
      // LoadStateViewBinding (as a ProgressBar). Each binding searches only its own layout, so
      // here it must resolve to a CircularProgressIndicator.
      id = ResourceIds.progress;
      CircularProgressIndicator progressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = ResourceIds.txt_language_name;
      TextView languageNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (languageNameText == null) {
        break missingId;
      }

      return new LanguageItemBinding((MaterialCardView) rootView, cardView, flipper,
          downloadButton, downloadedIcon, flagImage, progressIndicator, languageNameText);
    }
    // Example: if img_flag is missing, flipper and both download images resolve first, then id
    // holds img_flag and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
