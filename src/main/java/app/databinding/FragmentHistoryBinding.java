/*
 * Binds the history screen: three tab buttons, an included empty-state layout, a native ad
 * container and the list of translated words. inflate builds the layout and passes it to bind.
 * bind resolves each id in turn and throws a NullPointerException that names the first missing
 * resource. The empty-state view is wrapped in its own EmptyTranslateBinding instead of being kept
 * as a plain view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import lib.module.translate.ui.translate.views.TabButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class FragmentHistoryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TabButton btnCamera;

  @NonNull
  public final TabButton btnText;

  @NonNull
  public final TabButton btnVoice;

  /**
   * Nested binding for the included empty-state layout, giving typed access to that layout's
   * children.
   */
  @NonNull
  public final EmptyTranslateBinding customEmptyView;

  @NonNull
  public final LinearLayout nativeMediumLayout;

  @NonNull
  public final RecyclerView rvTranslatedWord;

  public FragmentHistoryBinding(@NonNull RelativeLayout rootView, @NonNull TabButton btnCamera,
      @NonNull TabButton btnText, @NonNull TabButton btnVoice,
      @NonNull EmptyTranslateBinding customEmptyView, @NonNull LinearLayout nativeMediumLayout,
      @NonNull RecyclerView rvTranslatedWord) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnText = btnText;
    this.btnVoice = btnVoice;
    this.customEmptyView = customEmptyView;
    this.nativeMediumLayout = nativeMediumLayout;
    this.rvTranslatedWord = rvTranslatedWord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand only when asked; attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(LayoutIds.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break the error message can still name the
      // view that failed.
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

      id = ViewIds.custom_empty_view;
      View customEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (customEmptyView == null) {
        break missingId;
      }
      // This line runs only after the included root has been found, so the nested bind never
      // receives null.
      EmptyTranslateBinding binding_customEmptyView = EmptyTranslateBinding.bind(customEmptyView);

      id = ViewIds.native_medium_layout;
      LinearLayout nativeMediumLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (nativeMediumLayout == null) {
        break missingId;
      }

      id = ViewIds.rv_translated_word;
      RecyclerView rvTranslatedWord = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTranslatedWord == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new FragmentHistoryBinding((RelativeLayout) rootView, btnCamera, btnText, btnVoice,
          binding_customEmptyView, nativeMediumLayout, rvTranslatedWord);
    }
    // getResourceName turns the saved int id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
