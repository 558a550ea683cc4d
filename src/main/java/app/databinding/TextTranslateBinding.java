/*
 * Binds the text translation layout, whose root is a LinearLayout. bind looks up nineteen IDs in a
 * fixed order, one of which is the included action row bound through BottomActionsBinding, then
 * passes everything to the constructor, which only stores the views. The first ID not found stops
 * binding with a NullPointerException carrying that ID's resource name. CameraTranslateBinding
 * builds one of these for its camera_translate view, so that view tree must contain every ID
 * looked up here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;

public final class TextTranslateBinding implements ViewBinding {
    /**
     * Built from the view with ID include_bottoms, so its four icons are reached as
     * bottomActions.ivCopyIc and the like.
     */
    @NonNull
    public final BottomActionsBinding bottomActions;

    @NonNull
    public final ImageButton btnCamera;

    @NonNull
    public final ImageButton btnGallery;

    @NonNull
    public final LinearLayout btnSelectContainer;

    @NonNull
    public final CardView cardViewSource;

    @NonNull
    public final CardView cardViewTarget;

    @NonNull
    public final LinearLayout cardllContainer;

    /**
     * Holds the TextView with ID tv_camera_translate; CameraTranslateBinding's field of the same
     * name is a binding, not a view.
     */
    @NonNull
    public final TextView cameraTranslate;

    @NonNull
    public final CardView cvContainer;

    @NonNull
    public final CardView cvContainerTarget;

    /**
     * Typed as TextView, so any TextView subclass with ID et_camera_source satisfies the
     * assignment.
     */
    @NonNull
    public final TextView etCameraSource;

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
     * When built by bind, this is the same object as root, because both come from rootView.
     */
    @NonNull
    public final LinearLayout rootItem;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView sourceLanguage;

    @NonNull
    public final TextView targetLanguage;

    @NonNull
    public final LinearLayout root;

    /**
     * Stores each argument as given, with no checks. The parameter order differs from the field
     * order, so callers must follow the signature, as bind does.
     */
    public TextTranslateBinding(@NonNull LinearLayout root, @NonNull ImageButton btnCamera,
            @NonNull ImageButton btnGallery, @NonNull LinearLayout btnSelectContainer,
            @NonNull LinearLayout cardllContainer, @NonNull CardView cardViewSource,
            @NonNull CardView cardViewTarget, @NonNull CardView cvContainer,
            @NonNull CardView cvContainerTarget, @NonNull TextView etCameraSource,
            @NonNull BottomActionsBinding bottomActions, @NonNull ImageView ivClearBtn,
            @NonNull ImageView ivSourceFlag, @NonNull ImageView ivTargetFlag,
            @NonNull LinearLayout llContainer, @NonNull LinearLayout rootItem,
            @NonNull RelativeLayout rlContainer, @NonNull ScrollView scrollView,
            @NonNull TextView cameraTranslate, @NonNull TextView sourceLanguage,
            @NonNull TextView targetLanguage) {
        this.root = root;
        this.btnCamera = btnCamera;
        this.btnGallery = btnGallery;
        this.btnSelectContainer = btnSelectContainer;
        this.cardllContainer = cardllContainer;
        this.cardViewSource = cardViewSource;
        this.cardViewTarget = cardViewTarget;
        this.cvContainer = cvContainer;
        this.cvContainerTarget = cvContainerTarget;
        this.etCameraSource = etCameraSource;
        this.bottomActions = bottomActions;
        this.ivClearBtn = ivClearBtn;
        this.ivSourceFlag = ivSourceFlag;
        this.ivTargetFlag = ivTargetFlag;
        this.llContainer = llContainer;
        this.rootItem = rootItem;
        this.rlContainer = rlContainer;
        this.scrollView = scrollView;
        this.cameraTranslate = cameraTranslate;
        this.sourceLanguage = sourceLanguage;
        this.targetLanguage = targetLanguage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static TextTranslateBinding bind(@NonNull View rootView) {
        // Carries the last ID tried out of the labeled block so the exception names the missing
        // view. For example, with btn_camera and btn_gallery present but btn_select_container
        // absent, the block breaks on the third lookup and the message names btn_select_container.
        int id;
        missingId: {
            id = ViewIds.btn_camera;
            // findChildViewById searches the views beneath rootView rather than matching rootView
            // itself, and returns null when the ID is absent.
            ImageButton btnCamera = ViewBindings.findChildViewById(rootView, id);
            if (btnCamera == null) {
                break missingId;
            }

            id = ViewIds.btn_gallery;
            ImageButton btnGallery = ViewBindings.findChildViewById(rootView, id);
            if (btnGallery == null) {
                break missingId;
            }

            // This ID must resolve to a LinearLayout here, while VoiceTranslateBinding reads the
            // same ID as a RelativeLayout. A view of the wrong type makes the assignment throw
            // ClassCastException rather than the missing-view error.
            id = ViewIds.btn_select_container;
            LinearLayout btnSelectContainer = ViewBindings.findChildViewById(rootView, id);
            if (btnSelectContainer == null) {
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

            id = ViewIds.et_camera_source;
            TextView etCameraSource = ViewBindings.findChildViewById(rootView, id);
            if (etCameraSource == null) {
                break missingId;
            }

            id = ViewIds.include_bottoms;
            View bottomActions = ViewBindings.findChildViewById(rootView, id);
            if (bottomActions == null) {
                break missingId;
            }
            // Binding the included row throws its own NullPointerException if one of its icons is
            // missing, before the later lookups here run.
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

            // rootItem needs no lookup because it is rootView cast, so it cannot be missing and
            // never breaks out of the block.
            LinearLayout rootItem = (LinearLayout) rootView;

            id = ViewIds.rl_container;
            RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlContainer == null) {
                break missingId;
            }

            id = ViewIds.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = ViewIds.tv_camera_translate;
            TextView cameraTranslate = ViewBindings.findChildViewById(rootView, id);
            if (cameraTranslate == null) {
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

            // Reached only when all nineteen lookups succeed. rootView is cast again for root, so
            // root and rootItem end up as the same view.
            return new TextTranslateBinding((LinearLayout) rootView, btnCamera, btnGallery,
                    btnSelectContainer, cardllContainer, cardViewSource, cardViewTarget, cvContainer,
                    cvContainerTarget, etCameraSource, bindingBottomActions, ivClearBtn, ivSourceFlag,
                    ivTargetFlag, llContainer, rootItem, rlContainer, scrollView, cameraTranslate,
                    sourceLanguage, targetLanguage);
        }
        // Only a break reaches this point; getResourceName converts the numeric ID to its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
