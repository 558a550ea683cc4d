/*
 * Binds the settings screen layout, which has a LinearLayout root, to eleven public final view
 * fields: the root twice, as rootView and contentLayout, plus nine descendants found by ID. The
 * inflate overloads load the layout and pass its root to bind. bind checks each child in turn and
 * builds the binding only when all nine are found; otherwise it throws with the name of the first
 * missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ads.IdResources;
import app.ads.LayoutResources;

public final class SettingsBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final ImageView imgBack;
    /**
     * When built by bind, this is the same object as rootView: the root cast to LinearLayout, not
     * a looked-up child.
     */
    public final LinearLayout contentLayout;
    public final AppCompatTextView subsManagement;
    public final SwitchCompat notificationSwitch;
    /**
     * This layout must hold a ConstraintLayout under IdResources.toolbar; a view of another class
     * there makes bind throw ClassCastException.
     */
    public final ConstraintLayout toolbar;
    public final AppCompatTextView adConsentText;
    public final AppCompatTextView licencesText;
    public final AppCompatTextView rateText;
    public final AppCompatTextView shareText;
    public final TextView toolbarText;

    /**
     * Takes the views as given; non-null fields and rootView being the same view as contentLayout
     * hold only when the binding is created through bind.
     */
    public SettingsBinding(
            LinearLayout rootView,
            ImageView imgBack,
            LinearLayout contentLayout,
            AppCompatTextView subsManagement,
            SwitchCompat notificationSwitch,
            ConstraintLayout toolbar,
            AppCompatTextView adConsentText,
            AppCompatTextView licencesText,
            AppCompatTextView rateText,
            AppCompatTextView shareText,
            TextView toolbarText
    ) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.contentLayout = contentLayout;
        this.subsManagement = subsManagement;
        this.notificationSwitch = notificationSwitch;
        this.toolbar = toolbar;
        this.adConsentText = adConsentText;
        this.licencesText = licencesText;
        this.rateText = rateText;
        this.shareText = shareText;
        this.toolbarText = toolbarText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SettingsBinding inflate(LayoutInflater layoutInflater) {

        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot is always false when inflating, so the result is the new root. With
     * attachToParent true, that root is then added to viewGroup, which must not be null.
     */
    public static SettingsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {

        View view = layoutInflater.inflate(LayoutResources.activity_settings, viewGroup, false);

        if (attachToParent) {

            viewGroup.addView(view);
        }

        return bind(view);
    }

    /**
     * As in the other bindings here, id tracks the lookup in progress, so the throw at the end
     * names the first missing ID.
     */
    public static SettingsBinding bind(View rootView) {

        String resourceName;

        int id = IdResources.img_back;
        ImageView imgBack = ViewBindings.findChildViewById(rootView, id);

        if (imgBack != null) {
            // The root is cast right after img_back is found and before the other eight lookups,
            // because findChildViewById never matches the root itself. A root that is not a
            // LinearLayout throws ClassCastException here.
            LinearLayout contentLayout = (LinearLayout) rootView;
            id = IdResources.subs_management;
            AppCompatTextView subsManagement = ViewBindings.findChildViewById(rootView, id);

            if (subsManagement != null) {

                id = IdResources.switch_notification;
                SwitchCompat notificationSwitch = ViewBindings.findChildViewById(rootView, id);

                if (notificationSwitch != null) {

                    id = IdResources.toolbar;
                    ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);

                    if (toolbar != null) {

                        id = IdResources.txt_ad_consent;
                        AppCompatTextView adConsentText = ViewBindings.findChildViewById(rootView, id);

                        if (adConsentText != null) {

                            id = IdResources.txt_licences;
                            AppCompatTextView licencesText = ViewBindings.findChildViewById(rootView, id);

                            if (licencesText != null) {

                                id = IdResources.txt_rate;
                                AppCompatTextView rateText = ViewBindings.findChildViewById(rootView, id);

                                if (rateText != null) {

                                    id = IdResources.txt_share;
                                    AppCompatTextView shareText = ViewBindings.findChildViewById(rootView, id);

                                    if (shareText != null) {

                                        id = IdResources.txt_toolbar_text;
                                        TextView toolbarText = ViewBindings.findChildViewById(rootView, id);

                                        if (toolbarText != null) {

                                            // contentLayout fills both the rootView and the
                                            // contentLayout parameters.
                                            return new SettingsBinding(contentLayout, imgBack, contentLayout, subsManagement, notificationSwitch, toolbar, adConsentText, licencesText, rateText, shareText, toolbarText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // For example, if every view through txt_rate is present but txt_share is not, id still
        // equals IdResources.txt_share and that name ends up in the message.
        resourceName = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
