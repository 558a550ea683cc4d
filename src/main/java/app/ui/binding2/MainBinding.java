/*
 * Binds the main screen layout: a LinearLayout root holding five buttons for enable, language,
 * message templates, settings and themes. inflate produces the tree and hands it to bind, which
 * finds each button by ID in turn and returns a binding only if all five exist. buttonsLayout is
 * not a separate child but the root view itself.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.keyboard.res.Ids;
import app.keyboard.res.Layouts;

public final class MainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button enableButton;

  @NonNull
  public final Button languageButton;

  @NonNull
  public final Button messageTemplatesButton;

  @NonNull
  public final Button settingsButton;

  @NonNull
  public final Button themesButton;

  @NonNull
  public final LinearLayout buttonsLayout;

  public MainBinding(@NonNull LinearLayout rootView, @NonNull Button enableButton,
      @NonNull Button languageButton, @NonNull Button messageTemplatesButton,
      @NonNull Button settingsButton, @NonNull Button themesButton,
      @NonNull LinearLayout buttonsLayout) {
    this.rootView = rootView;
    this.enableButton = enableButton;
    this.languageButton = languageButton;
    this.messageTemplatesButton = messageTemplatesButton;
    this.settingsButton = settingsButton;
    this.themesButton = themesButton;
    this.buttonsLayout = buttonsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The third argument is false even when attachToParent is true, so inflation only borrows the
    // parent's layout params and the explicit addView does the attaching; a null parent with
    // attachToParent true throws.
    View root = inflater.inflate(Layouts.custom_keyboard_module_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each step sets id before searching, so on any break the exception below names exactly the
    // absent button; when several are missing, the check order decides which one is reported.
    missingId: {
      id = Ids.btn_enable;
      Button enableButton = ViewBindings.findChildViewById(rootView, id);
      if (enableButton == null) {
        break missingId;
      }

      id = Ids.btn_language;
      Button languageButton = ViewBindings.findChildViewById(rootView, id);
      if (languageButton == null) {
        break missingId;
      }

      id = Ids.btn_message_templates;
      Button messageTemplatesButton = ViewBindings.findChildViewById(rootView, id);
      if (messageTemplatesButton == null) {
        break missingId;
      }

      id = Ids.btn_settings;
      Button settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = Ids.btn_themes;
      Button themesButton = ViewBindings.findChildViewById(rootView, id);
      if (themesButton == null) {
        break missingId;
      }

      // Same object as rootView; the cast throws ClassCastException if the layout root is not a
      // LinearLayout.
      LinearLayout buttonsLayout = (LinearLayout) rootView;

      return new MainBinding((LinearLayout) rootView, enableButton, languageButton,
          messageTemplatesButton, settingsButton, themesButton, buttonsLayout);
    }
    // Reached only through a break, never after the successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
