/*
 * Wraps one language picker item whose root is a RelativeLayout holding a card, an arrow image, a
 * country image and a country label. bind checks the four required child ids in order and stops at
 * the first one it cannot find. BottomNavigatorBinding and TranslateNavigatorBinding each call it
 * twice, once for the left picker and once for the right.
 */
package app.translate.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.language.R;

public final class LanguageItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView cvContainer;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCountry;

  /**
   * Same object as rootView: bind fills it by casting the root itself, not by looking up a child.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView tvCountry;

  public LanguageItemBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvContainer,
      @NonNull ImageView ivArrow, @NonNull ImageView ivCountry, @NonNull RelativeLayout container,
      @NonNull TextView tvCountry) {
    this.rootView = rootView;
    this.cvContainer = cvContainer;
    this.ivArrow = ivArrow;
    this.ivCountry = ivCountry;
    this.container = container;
    this.tvCountry = tvCountry;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind was given.
    return rootView;
  }

  @NonNull
  public static LanguageItemBinding bind(@NonNull View rootView) {
    // A lookup that finds nothing leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.cv_container;
      CardView cvContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvContainer == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivCountry;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      // The cast runs before the tvCountry lookup, so a root of another type throws
      // ClassCastException even when tvCountry is present.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tvCountry;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      return new LanguageItemBinding((RelativeLayout) rootView, cvContainer, ivArrow, ivCountry,
          container, tvCountry);
    }
    // The id left in place names the first missing view, for example R.id.iv_arrow when the card
    // was found but the arrow was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
