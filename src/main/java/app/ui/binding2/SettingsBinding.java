/*
 * Binds the settings screen, whose ConstraintLayout root holds sections for keyboard text size,
 * key preview, sound and vibration, plus a toolbar, an ads container, a size slider and a sound
 * list. inflate creates the tree and hands it to bind, which resolves every required child by ID
 * one after another and constructs the binding only if none is missing. The first missing ID
 * breaks out of the lookup and is reported by resource name in a NullPointerException. Field names
 * and lookup IDs do not always match word for word, so the ID used in bind is what ties a field to
 * its view.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.keyboard.res.Ids;
import app.keyboard.res.Layouts;

public final class SettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Resolved from Ids.img_back, the same ID the language and message templates bindings use for
   * their back image.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView keyPreviewImage;

  /**
   * Filled from the view with ID img_keyboard_text_size.
   */
  @NonNull
  public final ImageView textSizeIcon;

  @NonNull
  public final ImageView soundIcon;

  @NonNull
  public final ImageView vibrationIcon;

  @NonNull
  public final LinearLayout adsLayout;

  /**
   * The section container with ID layout_keyboard_text_size.
   */
  @NonNull
  public final ConstraintLayout sizeLayout;

  @NonNull
  public final ConstraintLayout previewLayout;

  /**
   * LinearLayout with ID layout_slider; unlike the sound, vibration, preview and size sections it
   * is not a ConstraintLayout, and the layout must match that type.
   */
  @NonNull
  public final LinearLayout sliderLayout;

  @NonNull
  public final ConstraintLayout soundLayout;

  @NonNull
  public final ConstraintLayout vibrationLayout;

  /**
   * Not looked up by ID: bind fills it with the root itself, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView soundRecycler;

  /**
   * SeekBar with ID seek_size.
   */
  @NonNull
  public final SeekBar sizeSeekBar;

  /**
   * Comes from the view with ID switch_keyboard_text_size and is typed ImageView, so the layout
   * must declare that ID on an ImageView or subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView sizeIcon;

  /**
   * Holds the Switch whose ID is switch_preview.
   */
  @NonNull
  public final Switch soundSwitch;

  /**
   * Holds the Switch whose ID is switch_vibration.
   */
  @NonNull
  public final Switch vibrationSwitch;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView keyboardTextSizeText;

  @NonNull
  public final TextView keyboardTextSizeInfoText;

  @NonNull
  public final TextView previewText;

  @NonNull
  public final TextView previewInfoText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView soundText;

  @NonNull
  public final TextView soundInfoText;

  @NonNull
  public final TextView toolbarText;

  @NonNull
  public final TextView vibrationText;

  @NonNull
  public final TextView vibrationInfoText;

  /**
   * Stores all 29 views as given and does no null checks itself; bind only calls it after every
   * lookup has found its view.
   */
  public SettingsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull ImageView keyPreviewImage, @NonNull ImageView textSizeIcon,
      @NonNull ImageView soundIcon, @NonNull ImageView vibrationIcon, @NonNull LinearLayout adsLayout,
      @NonNull ConstraintLayout sizeLayout, @NonNull ConstraintLayout previewLayout,
      @NonNull LinearLayout sliderLayout, @NonNull ConstraintLayout soundLayout,
      @NonNull ConstraintLayout vibrationLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull RecyclerView soundRecycler, @NonNull SeekBar sizeSeekBar,
      @NonNull ImageView sizeIcon, @NonNull Switch soundSwitch, @NonNull Switch vibrationSwitch,
      @NonNull ConstraintLayout toolbar, @NonNull TextView keyboardTextSizeText,
      @NonNull TextView keyboardTextSizeInfoText, @NonNull TextView previewText,
      @NonNull TextView previewInfoText, @NonNull TextView sizeText, @NonNull TextView soundText,
      @NonNull TextView soundInfoText, @NonNull TextView toolbarText, @NonNull TextView vibrationText,
      @NonNull TextView vibrationInfoText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.keyPreviewImage = keyPreviewImage;
    this.textSizeIcon = textSizeIcon;
    this.soundIcon = soundIcon;
    this.vibrationIcon = vibrationIcon;
    this.adsLayout = adsLayout;
    this.sizeLayout = sizeLayout;
    this.previewLayout = previewLayout;
    this.sliderLayout = sliderLayout;
    this.soundLayout = soundLayout;
    this.vibrationLayout = vibrationLayout;
    this.contentLayout = contentLayout;
    this.soundRecycler = soundRecycler;
    this.sizeSeekBar = sizeSeekBar;
    this.sizeIcon = sizeIcon;
    this.soundSwitch = soundSwitch;
    this.vibrationSwitch = vibrationSwitch;
    this.toolbar = toolbar;
    this.keyboardTextSizeText = keyboardTextSizeText;
    this.keyboardTextSizeInfoText = keyboardTextSizeInfoText;
    this.previewText = previewText;
    this.previewInfoText = previewInfoText;
    this.sizeText = sizeText;
    this.soundText = soundText;
    this.soundInfoText = soundInfoText;
    this.toolbarText = toolbarText;
    this.vibrationText = vibrationText;
    this.vibrationInfoText = vibrationInfoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root, which is also the value held in contentLayout.
    return rootView;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving placement of getRoot to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root rather than the parent; addView
    // below does the attaching, and a null parent with attachToParent true throws.
    View root = inflater.inflate(Layouts.custom_keyboard_activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Every lookup sits in this labeled block, and any break skips the constructor call and lands
    // on the error at the end, where id still holds the failed ID.
    missingId: {
      // Lookups run in this fixed order, which decides which ID the error names when several views
      // are missing; for example, if both img_sound and txt_sound are absent, img_sound is checked
      // first and reported.
      id = Ids.img_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = Ids.img_key_preview;
      ImageView keyPreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (keyPreviewImage == null) {
        break missingId;
      }

      id = Ids.img_keyboard_text_size;
      ImageView textSizeIcon = ViewBindings.findChildViewById(rootView, id);
      if (textSizeIcon == null) {
        break missingId;
      }

      id = Ids.img_sound;
      ImageView soundIcon = ViewBindings.findChildViewById(rootView, id);
      if (soundIcon == null) {
        break missingId;
      }

      id = Ids.img_vibration;
      ImageView vibrationIcon = ViewBindings.findChildViewById(rootView, id);
      if (vibrationIcon == null) {
        break missingId;
      }

      id = Ids.layout_ads;
      LinearLayout adsLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsLayout == null) {
        break missingId;
      }

      id = Ids.layout_keyboard_text_size;
      ConstraintLayout sizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (sizeLayout == null) {
        break missingId;
      }

      id = Ids.layout_preview;
      ConstraintLayout previewLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewLayout == null) {
        break missingId;
      }

      id = Ids.layout_slider;
      LinearLayout sliderLayout = ViewBindings.findChildViewById(rootView, id);
      if (sliderLayout == null) {
        break missingId;
      }

      id = Ids.layout_sound;
      ConstraintLayout soundLayout = ViewBindings.findChildViewById(rootView, id);
      if (soundLayout == null) {
        break missingId;
      }

      id = Ids.layout_vibration;
      ConstraintLayout vibrationLayout = ViewBindings.findChildViewById(rootView, id);
      if (vibrationLayout == null) {
        break missingId;
      }

      // contentLayout is the root cast to ConstraintLayout rather than a child lookup, so id is
      // not updated and there is no null case here.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = Ids.recycler_sound;
      RecyclerView soundRecycler = ViewBindings.findChildViewById(rootView, id);
      if (soundRecycler == null) {
        break missingId;
      }

      id = Ids.seek_size;
      SeekBar sizeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (sizeSeekBar == null) {
        break missingId;
      }

      // This ID is read into an ImageView, the same type as the icon fields above, and stored as
      // sizeIcon.
      id = Ids.switch_keyboard_text_size;
      ImageView sizeIcon = ViewBindings.findChildViewById(rootView, id);
      if (sizeIcon == null) {
        break missingId;
      }

      // The Switch found under switch_preview is the one stored as soundSwitch.
      id = Ids.switch_preview;
      Switch soundSwitch = ViewBindings.findChildViewById(rootView, id);
      if (soundSwitch == null) {
        break missingId;
      }

      id = Ids.switch_vibration;
      Switch vibrationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (vibrationSwitch == null) {
        break missingId;
      }

      id = Ids.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = Ids.txt_keyboard_text_size;
      TextView keyboardTextSizeText = ViewBindings.findChildViewById(rootView, id);
      if (keyboardTextSizeText == null) {
        break missingId;
      }

      id = Ids.txt_keyboard_text_size_info;
      TextView keyboardTextSizeInfoText = ViewBindings.findChildViewById(rootView, id);
      if (keyboardTextSizeInfoText == null) {
        break missingId;
      }

      id = Ids.txt_preview;
      TextView previewText = ViewBindings.findChildViewById(rootView, id);
      if (previewText == null) {
        break missingId;
      }

      id = Ids.txt_preview_info;
      TextView previewInfoText = ViewBindings.findChildViewById(rootView, id);
      if (previewInfoText == null) {
        break missingId;
      }

      id = Ids.txt_size;
      TextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      id = Ids.txt_sound;
      TextView soundText = ViewBindings.findChildViewById(rootView, id);
      if (soundText == null) {
        break missingId;
      }

      id = Ids.txt_sound_info;
      TextView soundInfoText = ViewBindings.findChildViewById(rootView, id);
      if (soundInfoText == null) {
        break missingId;
      }

      id = Ids.txt_toolbar_text;
      TextView toolbarText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarText == null) {
        break missingId;
      }

      id = Ids.txt_vibration;
      TextView vibrationText = ViewBindings.findChildViewById(rootView, id);
      if (vibrationText == null) {
        break missingId;
      }

      id = Ids.txt_vibration_info;
      TextView vibrationInfoText = ViewBindings.findChildViewById(rootView, id);
      if (vibrationInfoText == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded; the second cast of rootView cannot fail, since
      // the same cast already passed for contentLayout.
      return new SettingsBinding((ConstraintLayout) rootView, backButton, keyPreviewImage,
          textSizeIcon, soundIcon, vibrationIcon, adsLayout, sizeLayout, previewLayout,
          sliderLayout, soundLayout, vibrationLayout, contentLayout, soundRecycler, sizeSeekBar,
          sizeIcon, soundSwitch, vibrationSwitch, toolbar, keyboardTextSizeText,
          keyboardTextSizeInfoText, previewText, previewInfoText, sizeText, soundText,
          soundInfoText, toolbarText, vibrationText, vibrationInfoText);
    }
    // Built from the id assigned just before the break, so it names the first missing view in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
