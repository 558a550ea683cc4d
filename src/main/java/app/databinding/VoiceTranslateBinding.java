/*
 * Binds the voice translation layout rooted at a LinearLayout. bind looks up eighteen IDs in a
 * fixed order, including the included action row bound through BottomActionsBinding, casts
 * rootView for the root, and hands all views to the constructor, which only stores them. The first
 * ID not found ends binding with a NullPointerException naming that ID's resource. It has the same
 * source and target card, flag and language views as TextTranslateBinding, but replaces the camera
 * controls with a record button and voice text views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;

public final class VoiceTranslateBinding implements ViewBinding {
    /**
     * Bound from the include_bottoms view, giving the same four icons as in the text translation
     * binding.
     */
    @NonNull
    public final BottomActionsBinding bottomActions;

    @NonNull
    public final CardView cardViewSource;

    @NonNull
    public final CardView cardViewTarget;

    @NonNull
    public final LinearLayout cardllContainer;

    @NonNull
    public final CardView cvContainer;

    @NonNull
    public final CardView cvContainerTarget;

    @NonNull
    public final ImageView ivClearBtn;

    @NonNull
    public final ImageView ivSourceFlag;

    @NonNull
    public final ImageView ivTargetFlag;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final RelativeLayout rlContainer;

    /**
     * bind passes the same view here and as root.
     */
    @NonNull
    public final LinearLayout rootItem;

    /**
     * Looked up with the btn_select_container ID, which TextTranslateBinding reads as a
     * LinearLayout; here the view must be a RelativeLayout.
     */
    @NonNull
    public final RelativeLayout selectContainer;

    @NonNull
    public final TextView sourceLanguage;

    @NonNull
    public final ImageButton startRecordButton;

    @NonNull
    public final TextView targetLanguage;

    /**
     * The field name textview2 differs in case from its ID textView2, so searching the code by one
     * spelling will not find the other.
     */
    @NonNull
    public final TextView textview2;

    @NonNull
    public final TextView tvVoiceSource;

    @NonNull
    public final TextView tvVoiceTranslate;

    @NonNull
    public final LinearLayout root;

    /**
     * Stores each argument unchecked; bind must follow this parameter order, not the field order.
     */
    public VoiceTranslateBinding(@NonNull LinearLayout root, @NonNull RelativeLayout selectContainer,
            @NonNull ImageButton startRecordButton, @NonNull LinearLayout cardllContainer,
            @NonNull CardView cardViewSource, @NonNull CardView cardViewTarget,
            @NonNull CardView cvContainer, @NonNull CardView cvContainerTarget,
            @NonNull BottomActionsBinding bottomActions, @NonNull ImageView ivClearBtn,
            @NonNull ImageView ivSourceFlag, @NonNull ImageView ivTargetFlag,
            @NonNull LinearLayout llContainer, @NonNull RelativeLayout rlContainer,
            @NonNull LinearLayout rootItem, @NonNull TextView textview2,
            @NonNull TextView sourceLanguage, @NonNull TextView targetLanguage,
            @NonNull TextView tvVoiceSource, @NonNull TextView tvVoiceTranslate) {
        this.root = root;
        this.selectContainer = selectContainer;
        this.startRecordButton = startRecordButton;
        this.cardllContainer = cardllContainer;
        this.cardViewSource = cardViewSource;
        this.cardViewTarget = cardViewTarget;
        this.cvContainer = cvContainer;
        this.cvContainerTarget = cvContainerTarget;
        this.bottomActions = bottomActions;
        this.ivClearBtn = ivClearBtn;
        this.ivSourceFlag = ivSourceFlag;
        this.ivTargetFlag = ivTargetFlag;
        this.llContainer = llContainer;
        this.rlContainer = rlContainer;
        this.rootItem = rootItem;
        this.textview2 = textview2;
        this.sourceLanguage = sourceLanguage;
        this.targetLanguage = targetLanguage;
        this.tvVoiceSource = tvVoiceSource;
        this.tvVoiceTranslate = tvVoiceTranslate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static VoiceTranslateBinding bind(@NonNull View rootView) {
        // Tracks the ID being tried. For example, if btn_select_container and btn_start_record are
        // found but card_ll_container is not, id still equals card_ll_container when the block
        // breaks, and the message names it.
        int id;
        missingId: {
            id = ViewIds.btn_select_container;
            // A view with this ID that is not a RelativeLayout makes the assignment throw
            // ClassCastException instead of the missing-view error.
            RelativeLayout selectContainer = ViewBindings.findChildViewById(rootView, id);
            if (selectContainer == null) {
                break missingId;
            }

            id = ViewIds.btn_start_record;
            // The record button is only found and stored here; nothing in this class attaches a
            // listener to it.
            ImageButton startRecordButton = ViewBindings.findChildViewById(rootView, id);
            if (startRecordButton == null) {
                break missingId;
            }

            id = ViewIds.card_ll_container;
            LinearLayout cardllContainer = ViewBindings.findChildViewById(rootView, id);
            if (cardllContainer == null) {
                break missingId;
            }

            id = ViewIds.card_view_source;
            CardView cardViewSource = ViewBindings.findChildViewById(rootView, id);
            if (cardViewSource == null) {
                break missingId;
            }

            id = ViewIds.card_view_target;
            CardView cardViewTarget = ViewBindings.findChildViewById(rootView, id);
            if (cardViewTarget == null) {
                break missingId;
            }

            id = ViewIds.cv_container;
            CardView cvContainer = ViewBindings.findChildViewById(rootView, id);
            if (cvContainer == null) {
                break missingId;
            }

            id = ViewIds.cv_container_target;
            CardView cvContainerTarget = ViewBindings.findChildViewById(rootView, id);
            if (cvContainerTarget == null) {
                break missingId;
            }

            id = ViewIds.include_bottoms;
            View bottomActions = ViewBindings.findChildViewById(rootView, id);
            if (bottomActions == null) {
                break missingId;
            }
            // A missing icon inside the included row raises BottomActionsBinding's exception here,
            // naming the inner ID before any later outer lookup runs.
            BottomActionsBinding bindingBottomActions = BottomActionsBinding.bind(bottomActions);

            id = ViewIds.iv_clear_btn;
            ImageView ivClearBtn = ViewBindings.findChildViewById(rootView, id);
            if (ivClearBtn == null) {
                break missingId;
            }

            id = ViewIds.iv_source_flag;
            ImageView ivSourceFlag = ViewBindings.findChildViewById(rootView, id);
            if (ivSourceFlag == null) {
                break missingId;
            }

            id = ViewIds.iv_target_flag;
            ImageView ivTargetFlag = ViewBindings.findChildViewById(rootView, id);
            if (ivTargetFlag == null) {
                break missingId;
            }

            id = ViewIds.ll_container;
            LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            id = ViewIds.rl_container;
            RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlContainer == null) {
                break missingId;
            }

            // The cast needs no ID check and is reused below for both root and rootItem. A root
            // that is not a LinearLayout therefore throws ClassCastException only after all
            // earlier lookups have succeeded.
            LinearLayout rootItem = (LinearLayout) rootView;

            id = ViewIds.textView2;
            TextView textview2 = ViewBindings.findChildViewById(rootView, id);
            if (textview2 == null) {
                break missingId;
            }

            id = ViewIds.tv_source_language;
            TextView sourceLanguage = ViewBindings.findChildViewById(rootView, id);
            if (sourceLanguage == null) {
                break missingId;
            }

            id = ViewIds.tv_target_language;
            TextView targetLanguage = ViewBindings.findChildViewById(rootView, id);
            if (targetLanguage == null) {
                break missingId;
            }

            id = ViewIds.tv_voice_source;
            // The voice source and translated text views are checked last, so every earlier lookup
            // must pass before their absence is reported.
            TextView tvVoiceSource = ViewBindings.findChildViewById(rootView, id);
            if (tvVoiceSource == null) {
                break missingId;
            }

            id = ViewIds.tv_voice_translate;
            TextView tvVoiceTranslate = ViewBindings.findChildViewById(rootView, id);
            if (tvVoiceTranslate == null) {
                break missingId;
            }

            // rootItem fills both the root and rootItem parameters, so a binding made here has
            // both fields referring to the same view.
            return new VoiceTranslateBinding(rootItem, selectContainer, startRecordButton,
                    cardllContainer, cardViewSource, cardViewTarget, cvContainer, cvContainerTarget,
                    bindingBottomActions, ivClearBtn, ivSourceFlag, ivTargetFlag, llContainer,
                    rlContainer, rootItem, textview2, sourceLanguage, targetLanguage,
                    tvVoiceSource, tvVoiceTranslate);
        }
        // Reachable only through a break; getResourceName turns the numeric ID into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
