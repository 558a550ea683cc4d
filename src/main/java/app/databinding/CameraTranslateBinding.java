/*
 * Binds the camera translation screen. inflate creates the layout view and hands it to bind, which
 * collects the camera and gallery buttons, icons and containers, plus a nested
 * TextTranslateBinding for the included text translation area. Lookups run in a fixed order, and
 * the first ID not found ends binding with a NullPointerException carrying that ID's resource
 * name. The resulting object only keeps the found views in final fields for callers.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class CameraTranslateBinding implements ViewBinding {
    /**
     * Nested binding over the included view with ID camera_translate, giving access to that view's
     * own children and its bottom action row.
     */
    @NonNull
    public final TextTranslateBinding cameraTranslate;

    @NonNull
    public final ImageButton ibCamera;

    @NonNull
    public final ImageButton ibGallery;

    @NonNull
    public final ImageView ivCamera;

    @NonNull
    public final ImageView ivGallery;

    @NonNull
    public final RelativeLayout rlCameraContainer;

    @NonNull
    public final RelativeLayout rlGalleryContainer;

    @NonNull
    public final LinearLayout root;

    public CameraTranslateBinding(@NonNull LinearLayout root,
            @NonNull TextTranslateBinding cameraTranslate, @NonNull ImageButton ibCamera,
            @NonNull ImageButton ibGallery, @NonNull ImageView ivCamera,
            @NonNull ImageView ivGallery, @NonNull RelativeLayout rlCameraContainer,
            @NonNull RelativeLayout rlGalleryContainer) {
        this.root = root;
        this.cameraTranslate = cameraTranslate;
        this.ibCamera = ibCamera;
        this.ibGallery = ibGallery;
        this.ivCamera = ivCamera;
        this.ivGallery = ivGallery;
        this.rlCameraContainer = rlCameraContainer;
        this.rlGalleryContainer = rlGalleryContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static CameraTranslateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is forced to false so the returned view is the layout root itself rather
        // than the parent; parent still supplies layout parameters, and attaching is done by hand
        // below.
        View root = inflater.inflate(LayoutIds.translate_fragment_camera, parent, false);
        // The view is added here, before bind runs, so it is already inside parent when bind looks
        // up its children.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CameraTranslateBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the code after the block names the first ID that was not
        // found.
        int id;
        missingId: {
            id = ViewIds.camera_translate;
            View cameraTranslate = ViewBindings.findChildViewById(rootView, id);
            if (cameraTranslate == null) {
                break missingId;
            }
            // The nested bind runs before the remaining lookups, so a view missing inside the
            // included layout raises its own exception naming that inner ID, even if an outer view
            // such as ib_camera is also missing.
            TextTranslateBinding bindingCameraTranslate = TextTranslateBinding.bind(cameraTranslate);

            id = ViewIds.ib_camera;
            ImageButton ibCamera = ViewBindings.findChildViewById(rootView, id);
            if (ibCamera == null) {
                break missingId;
            }

            id = ViewIds.ib_gallery;
            ImageButton ibGallery = ViewBindings.findChildViewById(rootView, id);
            if (ibGallery == null) {
                break missingId;
            }

            id = ViewIds.iv_camera;
            ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
            if (ivCamera == null) {
                break missingId;
            }

            id = ViewIds.iv_gallery;
            ImageView ivGallery = ViewBindings.findChildViewById(rootView, id);
            if (ivGallery == null) {
                break missingId;
            }

            id = ViewIds.rl_camera_container;
            RelativeLayout rlCameraContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlCameraContainer == null) {
                break missingId;
            }

            id = ViewIds.rl_gallery_container;
            RelativeLayout rlGalleryContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlGalleryContainer == null) {
                break missingId;
            }

            return new CameraTranslateBinding((LinearLayout) rootView, bindingCameraTranslate,
                    ibCamera, ibGallery, ivCamera, ivGallery, rlCameraContainer, rlGalleryContainer);
        }
        // Reached only through a break; getResourceName turns the numeric ID into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
