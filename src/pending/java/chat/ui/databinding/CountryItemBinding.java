package chat.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.annotation.NonNull;

import chatmodule.ResourceIds;

/**
 * Binding for a country row reused through includes; it has no inflate, only bind on an existing
 * view.
 */
public final class CountryItemBinding implements Q3.a_2 {
  @NonNull
  public final LinearLayout rootView;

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

  @NonNull
  public static CountryItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = ResourceIds.iv_arrow_right;
      ImageView arrowRight = (ImageView) Q3.b_2.a(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = ResourceIds.ivCountry;
      ShapeableImageView countryFlag = (ShapeableImageView) Q3.b_2.a(rootView, id);
      if (countryFlag == null) {
        break missingId;
      }

      // countryContainer is the root itself, not a child lookup, so it cannot be missing.
      LinearLayout countryContainer = (LinearLayout) rootView;

      id = ResourceIds.tvCountry;
      TextView countryName = (TextView) Q3.b_2.a(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      return new CountryItemBinding((LinearLayout) rootView, arrowRight, countryFlag,
          countryContainer, countryName);
    }
    // Names the first missing id in the exception, which the including binding passes on
    // unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
