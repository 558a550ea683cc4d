/*
 * Binds an included country selector layout whose LinearLayout root holds a flag image, a country
 * name and a right arrow. Only bind is offered, so the views must come from an existing tree;
 * ChatCountFragmentBinding calls it on each of its two selector roots. The root doubles as
 * countryContainer, so both fields name the same object.
 */
package chat.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.module.res.ResourceIds;

public final class CountryItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns it from the root rather than from a lookup.
   */
  @NonNull
  public final LinearLayout countryContainer;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final ShapeableImageView countryFlag;

  public CountryItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowRight,
      @NonNull ShapeableImageView countryFlag, @NonNull LinearLayout countryContainer,
      @NonNull TextView countryName) {
    this.rootView = rootView;
    this.countryContainer = countryContainer;
    this.countryName = countryName;
    this.arrowRight = arrowRight;
    this.countryFlag = countryFlag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * There are no inflate methods; pass the root of an already inflated selector.
   */
  @NonNull
  public static CountryItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = ResourceIds.iv_arrow_right;
      ImageView arrowRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = ResourceIds.ivCountry;
      ShapeableImageView countryFlag = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (countryFlag == null) {
        break missingId;
      }

      // No lookup and no id update here: the root is the container itself. A wrong root type
      // throws ClassCastException while id still holds ivCountry.
      LinearLayout countryContainer = (LinearLayout) rootView;

      id = ResourceIds.tvCountry;
      TextView countryName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      return new CountryItemBinding((LinearLayout) rootView, arrowRight, countryFlag,
          countryContainer, countryName);
    }
    // Example: a selector missing tvCountry reports tvCountry even after the container step, since
    // that step never changes id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
