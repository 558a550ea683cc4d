/*
 * Binds the voice translation screen: record and stop buttons, record icons and title, the active
 * and inactive record panels, the speech text and an included voice-translation layout. inflate
 * builds the layout and hands it to bind. bind resolves children by id in declaration order and
 * throws a NullPointerException that names the first missing one. The root appears twice, as
 * rootView and as containerRoot, and the included layout is wrapped in its own
 * VoiceTranslateBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class FragmentVoiceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnStopRecord;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageButton ibRecordVoice;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivRecordIc;

  @NonNull
  public final RelativeLayout rlRecordActive;

  @NonNull
  public final RelativeLayout rlRecordCon;

  /**
   * The inactive panel is a ConstraintLayout, unlike the active panel, which is a RelativeLayout,
   * so the cast in bind differs as well.
   */
  @NonNull
  public final ConstraintLayout rlRecordDeactive;

  @NonNull
  public final TextView tvVoiceSpeech;

  @NonNull
  public final TextView txtRecordTitle;

  /**
   * Same object as rootView, set by casting the root instead of looking up an id.
   */
  @NonNull
  public final RelativeLayout containerRoot;

  /**
   * Nested binding for the included voice-translation layout.
   */
  @NonNull
  public final VoiceTranslateBinding voiceTranslate;

  public FragmentVoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnStopRecord, @NonNull FrameLayout flContainer,
      @NonNull ImageButton ibRecordVoice, @NonNull ImageView image, @NonNull ImageView ivRecord,
      @NonNull ImageView ivRecordIc, @NonNull RelativeLayout rlRecordActive,
      @NonNull RelativeLayout rlRecordCon, @NonNull ConstraintLayout rlRecordDeactive,
      @NonNull TextView tvVoiceSpeech, @NonNull TextView txtRecordTitle,
      @NonNull RelativeLayout containerRoot, @NonNull VoiceTranslateBinding voiceTranslate) {
    this.rootView = rootView;
    this.btnStopRecord = btnStopRecord;
    this.flContainer = flContainer;
    this.ibRecordVoice = ibRecordVoice;
    this.image = image;
    this.ivRecord = ivRecord;
    this.ivRecordIc = ivRecordIc;
    this.rlRecordActive = rlRecordActive;
    this.rlRecordCon = rlRecordCon;
    this.rlRecordDeactive = rlRecordDeactive;
    this.tvVoiceSpeech = tvVoiceSpeech;
    this.txtRecordTitle = txtRecordTitle;
    this.containerRoot = containerRoot;
    this.voiceTranslate = voiceTranslate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the parent's layout params still apply; attachToParent
    // true adds it by hand and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.fragment_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before every lookup so that after a break the error names the view that
      // was not found.
      id = ViewIds.btn_stop_record;
      ImageButton btnStopRecord = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnStopRecord == null) {
        break missingId;
      }

      id = ViewIds.fl_container;
      FrameLayout flContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = ViewIds.ib_record_voice;
      ImageButton ibRecordVoice = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ibRecordVoice == null) {
        break missingId;
      }

      id = ViewIds.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.iv_record;
      ImageView ivRecord = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = ViewIds.iv_record_ic;
      ImageView ivRecordIc = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRecordIc == null) {
        break missingId;
      }

      id = ViewIds.rl_record_active;
      RelativeLayout rlRecordActive = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlRecordActive == null) {
        break missingId;
      }

      id = ViewIds.rl_record_con;
      RelativeLayout rlRecordCon = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlRecordCon == null) {
        break missingId;
      }

      id = ViewIds.rl_record_deactive;
      // The cast must match the ConstraintLayout declared for this id; a RelativeLayout here would
      // throw ClassCastException.
      ConstraintLayout rlRecordDeactive = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlRecordDeactive == null) {
        break missingId;
      }

      id = ViewIds.tv_voice_speech;
      TextView tvVoiceSpeech = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceSpeech == null) {
        break missingId;
      }

      id = ViewIds.txt_record_title;
      TextView txtRecordTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtRecordTitle == null) {
        break missingId;
      }

      // This line needs no lookup and changes no id: containerRoot is just the root, so it cannot
      // trigger the error path.
      RelativeLayout containerRoot = (RelativeLayout) rootView;

      id = ViewIds.voice_translate;
      View voiceTranslate = ViewBindings.findChildViewById(rootView, id);
      if (voiceTranslate == null) {
        break missingId;
      }
      // This line runs only after the include root has been found, so the nested bind never
      // receives null.
      VoiceTranslateBinding binding_voiceTranslate = VoiceTranslateBinding.bind(voiceTranslate);

      // Arguments follow the constructor's order exactly; neighbouring parameters share types,
      // such as the ImageViews image, ivRecord and ivRecordIc, so a wrong order would still
      // compile.
      return new FragmentVoiceBinding((RelativeLayout) rootView, btnStopRecord, flContainer,
          ibRecordVoice, image, ivRecord, ivRecordIc, rlRecordActive, rlRecordCon,
          rlRecordDeactive, tvVoiceSpeech, txtRecordTitle, containerRoot, binding_voiceTranslate);
    }
    // getResourceName maps the saved id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
