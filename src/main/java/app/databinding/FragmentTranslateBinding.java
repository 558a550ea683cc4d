/*
 * Binds the translate screen's three mode tab buttons and the ViewPager2 that holds its pages.
 * inflate builds the layout and passes it to bind. bind resolves the four children by id in order
 * and throws a NullPointerException that names the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import lib.module.translate.ui.translate.views.TabButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class FragmentTranslateBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TabButton btnCamera;

  @NonNull
  public final TabButton btnText;

  @NonNull
  public final TabButton btnVoice;

  @NonNull
  public final ViewPager2 viewpager;

  public FragmentTranslateBinding(@NonNull RelativeLayout rootView, @NonNull TabButton btnCamera,
      @NonNull TabButton btnText, @NonNull TabButton btnVoice, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnText = btnText;
    this.btnVoice = btnVoice;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the parent still supplies layout params; addView runs
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(LayoutIds.fragment_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTranslateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so the failure message can name whichever view was
      // absent.
      id = ViewIds.btn_camera;
      TabButton btnCamera = (TabButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = ViewIds.btn_text;
      TabButton btnText = (TabButton) ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
        break missingId;
      }

      id = ViewIds.btn_voice;
      TabButton btnVoice = (TabButton) ViewBindings.findChildViewById(rootView, id);
      if (btnVoice == null) {
        break missingId;
      }

      id = ViewIds.viewpager;
      // The cast requires the layout to declare this id on a ViewPager2; any other type throws
      // ClassCastException.
      ViewPager2 viewpager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root itself is cast to RelativeLayout, the type that getRoot returns.
      return new FragmentTranslateBinding((RelativeLayout) rootView, btnCamera, btnText, btnVoice,
          viewpager);
    }
    // getResourceName converts the saved id into its full resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
