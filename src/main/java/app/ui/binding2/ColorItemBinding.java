/*
 * Binds the color item layout, a ConstraintLayout root holding one MaterialCardView, into typed
 * fields. inflate builds the view tree detached and then hands it to bind, which looks up the card
 * by ID and fails fast with a NullPointerException naming the ID if the card is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import app.keyboard.res.Ids;
import app.keyboard.res.Layouts;

public final class ColorItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView card;

  public ColorItemBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView card) {
    this.rootView = rootView;
    this.card = card;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root, not the parent; attaching is done
    // below, and attachToParent true with a null parent throws.
    View root = inflater.inflate(Layouts.custom_keyboard_module_color_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorItemBinding bind(@NonNull View rootView) {
    int id;
    id = Ids.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
          String missingId = rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

    // The cast assumes the layout root is a ConstraintLayout; any other root type throws
    // ClassCastException.
    return new ColorItemBinding((ConstraintLayout) rootView, card);
  }
}
