/*
 * Binds the main screen layout, whose root is a LinearLayout, to thirty-one public final view
 * fields: the root, the same root again as contentLayout, and twenty-nine descendants found by ID.
 * The inflate overloads load the layout and pass the inflated root to bind, and bind can also be
 * called on a root inflated elsewhere. bind walks a fixed chain of lookups, each nested inside the
 * previous null check, and only the innermost branch builds the object, so every field of a
 * binding from bind is non-null. If any view is missing, the chain falls through to a single throw
 * that names the missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.ads.IdResources;
import app.ads.LayoutResources;

public final class MainBinding implements ViewBinding {

    /**
     * The inflated LinearLayout itself. getRoot returns it, and bind also passes it as
     * contentLayout, so the two fields refer to one view.
     */
    public final LinearLayout rootView;
    /**
     * Lottie animation view from com.airbnb.lottie, bound to IdResources.ai_smart_lottie; it is
     * the first view bind looks for.
     */
    public final LottieAnimationView aiSmartLottie;
    /**
     * The btn fields are typed by the view class in the layout, not by role: seven are
     * ConstraintLayout containers and three are AppCompatTextView, so code using them has only
     * those classes' APIs.
     */
    public final ConstraintLayout btnActivateKeyboard;
    public final AppCompatTextView btnCameraTranslate;
    public final ConstraintLayout btnEnableKeyboards;
    public final ConstraintLayout btnLanguages;
    public final ConstraintLayout btnMessageTemplates;
    public final ConstraintLayout btnSettings;
    public final ConstraintLayout btnSmartBotAssistant;
    public final AppCompatTextView btnTextTranslate;
    public final ConstraintLayout btnThemes;
    public final AppCompatTextView btnVoiceTranslate;
    /**
     * First of nine ImageView fields, each tied to its own img_ ID; bind checks them in
     * declaration order, from img_activate_keyboard to img_themes.
     */
    public final ImageView imgActivateKeyboard;
    public final ImageView imgActivateKeyboardSuccess;
    public final ImageView imgEnableKeyboardSuccess;
    public final ImageView imgEnableKeyboards;
    public final ImageView imgLanguages;
    public final ImageView imgMessageTemplates;
    public final ImageView imgSettings;
    public final ImageView imgSettingsOnTop;
    public final ImageView imgThemes;
    /**
     * Not looked up: bind casts the root to LinearLayout and stores it here, because
     * findChildViewById only searches below the root.
     */
    public final LinearLayout contentLayout;
    /**
     * Second Lottie view, bound to IdResources.premium.
     */
    public final LottieAnimationView premiumAnimation;
    /**
     * AppCompat SwitchCompat bound to switch_activate_keyboard; enableKeyboardsSwitch below uses
     * switch_enable_keyboards.
     */
    public final SwitchCompat activateKeyboardSwitch;
    public final SwitchCompat enableKeyboardsSwitch;
    /**
     * Bound to the shared ID name IdResources.toolbar, which in this layout must be a
     * LinearLayout; the assistant and settings bindings expect other classes under the same name.
     */
    public final LinearLayout toolbar;
    /**
     * First of three plain TextView fields, unlike the AppCompatTextView buttons. bind looks them
     * up after the toolbar, in the order txt_activate_keyboard, txt_app_name, txt_enable_keyboard.
     */
    public final TextView activateKeyboardText;
    public final TextView appNameText;
    public final TextView enableKeyboardText;
    /**
     * A ViewSwitcher shows one of its children at a time; this one and enableKeyboardSwitcher are
     * the last two lookups in bind.
     */
    public final ViewSwitcher activateKeyboardSwitcher;
    public final ViewSwitcher enableKeyboardSwitcher;

    /**
     * Assigns each argument to the field of the same name with no checks. Nothing here enforces
     * non-null views, or that rootView and contentLayout are the same view; only bind provides
     * both.
     */
    public MainBinding(
            LinearLayout rootView,
            LottieAnimationView aiSmartLottie,
            ConstraintLayout btnActivateKeyboard,
            AppCompatTextView btnCameraTranslate,
            ConstraintLayout btnEnableKeyboards,
            ConstraintLayout btnLanguages,
            ConstraintLayout btnMessageTemplates,
            ConstraintLayout btnSettings,
            ConstraintLayout btnSmartBotAssistant,
            AppCompatTextView btnTextTranslate,
            ConstraintLayout btnThemes,
            AppCompatTextView btnVoiceTranslate,
            ImageView imgActivateKeyboard,
            ImageView imgActivateKeyboardSuccess,
            ImageView imgEnableKeyboardSuccess,
            ImageView imgEnableKeyboards,
            ImageView imgLanguages,
            ImageView imgMessageTemplates,
            ImageView imgSettings,
            ImageView imgSettingsOnTop,
            ImageView imgThemes,
            LinearLayout contentLayout,
            LottieAnimationView premiumAnimation,
            SwitchCompat activateKeyboardSwitch,
            SwitchCompat enableKeyboardsSwitch,
            LinearLayout toolbar,
            TextView activateKeyboardText,
            TextView appNameText,
            TextView enableKeyboardText,
            ViewSwitcher activateKeyboardSwitcher,
            ViewSwitcher enableKeyboardSwitcher
    ) {
        this.rootView = rootView;
        this.aiSmartLottie = aiSmartLottie;
        this.btnActivateKeyboard = btnActivateKeyboard;
        this.btnCameraTranslate = btnCameraTranslate;
        this.btnEnableKeyboards = btnEnableKeyboards;
        this.btnLanguages = btnLanguages;
        this.btnMessageTemplates = btnMessageTemplates;
        this.btnSettings = btnSettings;
        this.btnSmartBotAssistant = btnSmartBotAssistant;
        this.btnTextTranslate = btnTextTranslate;
        this.btnThemes = btnThemes;
        this.btnVoiceTranslate = btnVoiceTranslate;
        this.imgActivateKeyboard = imgActivateKeyboard;
        this.imgActivateKeyboardSuccess = imgActivateKeyboardSuccess;
        this.imgEnableKeyboardSuccess = imgEnableKeyboardSuccess;
        this.imgEnableKeyboards = imgEnableKeyboards;
        this.imgLanguages = imgLanguages;
        this.imgMessageTemplates = imgMessageTemplates;
        this.imgSettings = imgSettings;
        this.imgSettingsOnTop = imgSettingsOnTop;
        this.imgThemes = imgThemes;
        this.contentLayout = contentLayout;
        this.premiumAnimation = premiumAnimation;
        this.activateKeyboardSwitch = activateKeyboardSwitch;
        this.enableKeyboardsSwitch = enableKeyboardsSwitch;
        this.toolbar = toolbar;
        this.activateKeyboardText = activateKeyboardText;
        this.appNameText = appNameText;
        this.enableKeyboardText = enableKeyboardText;
        this.activateKeyboardSwitcher = activateKeyboardSwitcher;
        this.enableKeyboardSwitcher = enableKeyboardSwitcher;
    }

    /**
     * The covariant return type LinearLayout lets callers use the root without casting.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so nothing is attached and the root's layout_* attributes
     * are not turned into LayoutParams.
     */
    public static MainBinding inflate(LayoutInflater layoutInflater) {

        return inflate(layoutInflater, null, false);
    }

    /**
     * Calling this with attachToParent true and a null viewGroup fails with a NullPointerException
     * at addView.
     */
    public static MainBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {

        // Inflating with attachToRoot false makes inflate return the new root rather than the
        // parent, and bind must receive that root.
        View view = layoutInflater.inflate(LayoutResources.activity_main, viewGroup, false);

        if (attachToParent) {
            viewGroup.addView(view);
        }

        // bind runs on the inflated root whether or not it was attached, so attaching never
        // changes which views are found.
        return bind(view);
    }

    /**
     * The chain order decides which ID is reported when several views are missing. Only the first
     * missing one in this sequence is named, because later lookups never run.
     */
    public static MainBinding bind(View rootView) {


        // findChildViewById is generic, so each assignment casts to the declared type. A view that
        // is present under an ID but has another class throws ClassCastException instead of the
        // missing-view error.
        int id = IdResources.ai_smart_lottie;
        // The local is spelled brnAiSmartLottie and reaches the aiSmartLottie field by its
        // position in the constructor call.
        LottieAnimationView brnAiSmartLottie = ViewBindings.findChildViewById(rootView, id);

        // Every later lookup sits inside this branch, so a missing ai_smart_lottie stops the chain
        // at once and is the ID reported.
        if (brnAiSmartLottie != null) {
            id = IdResources.btn_activate_keyboard;
            ConstraintLayout btnActivateKeyboard = ViewBindings.findChildViewById(rootView, id);

            if (btnActivateKeyboard != null) {
                id = IdResources.btn_camera_translate;
                AppCompatTextView btnCameraTranslate = ViewBindings.findChildViewById(rootView, id);

                if (btnCameraTranslate != null) {
                    id = IdResources.btn_enable_keyboards;
                    ConstraintLayout btnEnableKeyboards = ViewBindings.findChildViewById(rootView, id);

                    if (btnEnableKeyboards != null) {
                        id = IdResources.btn_languages;
                        ConstraintLayout btnLanguages = ViewBindings.findChildViewById(rootView, id);

                        if (btnLanguages != null) {
                            id = IdResources.btn_message_templates;
                            ConstraintLayout btnMessageTemplates = ViewBindings.findChildViewById(rootView, id);

                            if (btnMessageTemplates != null) {
                                id = IdResources.btn_settings;
                                ConstraintLayout btnSettings = ViewBindings.findChildViewById(rootView, id);

                                if (btnSettings != null) {
                                    id = IdResources.btn_smart_bot_assistant;
                                    ConstraintLayout btnSmartBotAssistant = ViewBindings.findChildViewById(rootView, id);

                                    if (btnSmartBotAssistant != null) {
                                        id = IdResources.btn_text_translate;
                                        AppCompatTextView btnTextTranslate = ViewBindings.findChildViewById(rootView, id);

                                        if (btnTextTranslate != null) {
                                            id = IdResources.btn_themes;
                                            ConstraintLayout btnThemes = ViewBindings.findChildViewById(rootView, id);

                                            if (btnThemes != null) {
                                                id = IdResources.btn_voice_translate;
                                                AppCompatTextView btnVoiceTranslate = ViewBindings.findChildViewById(rootView, id);

                                                if (btnVoiceTranslate != null) {
                                                    id = IdResources.img_activate_keyboard;
                                                    ImageView imgActivateKeyboard = ViewBindings.findChildViewById(rootView, id);

                                                    if (imgActivateKeyboard != null) {
                                                        id = IdResources.img_activate_keyboard_success;
                                                        ImageView imgActivateKeyboardSuccess = ViewBindings.findChildViewById(rootView, id);

                                                        if (imgActivateKeyboardSuccess != null) {
                                                            id = IdResources.img_enable_keyboard_success;
                                                            ImageView imgEnableKeyboardSuccess = ViewBindings.findChildViewById(rootView, id);

                                                            if (imgEnableKeyboardSuccess != null) {
                                                                id = IdResources.img_enable_keyboards;
                                                                ImageView imgEnableKeyboards = ViewBindings.findChildViewById(rootView, id);

                                                                if (imgEnableKeyboards != null) {
                                                                    id = IdResources.img_languages;
                                                                    ImageView imgLanguages = ViewBindings.findChildViewById(rootView, id);

                                                                    if (imgLanguages != null) {
                                                                        id = IdResources.img_message_templates;
                                                                        ImageView imgMessageTemplates = ViewBindings.findChildViewById(rootView, id);

                                                                        if (imgMessageTemplates != null) {
                                                                            id = IdResources.img_settings;
                                                                            ImageView imgSettings = ViewBindings.findChildViewById(rootView, id);

                                                                            if (imgSettings != null) {
                                                                                id = IdResources.img_settings_on_top;
                                                                                ImageView imgSettingsOnTop = ViewBindings.findChildViewById(rootView, id);

                                                                                if (imgSettingsOnTop != null) {
                                                                                    id = IdResources.img_themes;
                                                                                    ImageView imgThemes = ViewBindings.findChildViewById(rootView, id);

                                                                                    // imgThemes is the last img_ lookup; bind touches
                                                                                    // the root's own type only after all twenty earlier
                                                                                    // views are present.
                                                                                    if (imgThemes != null) {
                                                                                        // The root cast happens here, after twenty lookups
                                                                                        // but before the last nine. A root that is not a
                                                                                        // LinearLayout, with all earlier views present,
                                                                                        // fails with ClassCastException before the remaining
                                                                                        // IDs are checked.
                                                                                        LinearLayout contentLayout = (LinearLayout) rootView;
                                                                                        id = IdResources.premium;
                                                                                        // premium is searched from the same root as every
                                                                                        // other ID; the cast above does not change where
                                                                                        // searches start.
                                                                                        LottieAnimationView premiumAnimation = ViewBindings.findChildViewById(rootView, id);

                                                                                        if (premiumAnimation != null) {
                                                                                            id = IdResources.switch_activate_keyboard;
                                                                                            SwitchCompat activateKeyboardSwitch = ViewBindings.findChildViewById(rootView, id);

                                                                                            if (activateKeyboardSwitch != null) {
                                                                                                id = IdResources.switch_enable_keyboards;
                                                                                                SwitchCompat enableKeyboardsSwitch = ViewBindings.findChildViewById(rootView, id);

                                                                                                if (enableKeyboardsSwitch != null) {
                                                                                                    id = IdResources.toolbar;
                                                                                                    LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);

                                                                                                    if (toolbar != null) {
                                                                                                        id = IdResources.txt_activate_keyboard;
                                                                                                        TextView activateKeyboardText = ViewBindings.findChildViewById(rootView, id);

                                                                                                        if (activateKeyboardText != null) {
                                                                                                            id = IdResources.txt_app_name;
                                                                                                            TextView appNameText = ViewBindings.findChildViewById(rootView, id);

                                                                                                            if (appNameText != null) {
                                                                                                                id = IdResources.txt_enable_keyboard;
                                                                                                                TextView enableKeyboardText = ViewBindings.findChildViewById(rootView, id);

                                                                                                                if (enableKeyboardText != null) {
                                                                                                                    id = IdResources.view_switcher_activate_keyboard;
                                                                                                                    ViewSwitcher activateKeyboardSwitcher = ViewBindings.findChildViewById(rootView, id);

                                                                                                                    if (activateKeyboardSwitcher != null) {
                                                                                                                        id = IdResources.view_switcher_enable_keyboard;
                                                                                                                        // The last of twenty-nine lookups; bind builds the
                                                                                                                        // binding only when this one is non-null too.
                                                                                                                        ViewSwitcher enableKeyboardSwitcher = ViewBindings.findChildViewById(rootView, id);

                                                                                                                        if (enableKeyboardSwitcher != null) {
                                                                                                                            // The arguments are positional, and many share a
                                                                                                                            // type (seven ConstraintLayout, nine ImageView), so
                                                                                                                            // swapping two of them would still compile but bind
                                                                                                                            // the wrong views. contentLayout is passed twice,
                                                                                                                            // once as the root and once as contentLayout.
                                                                                                                            return new MainBinding(contentLayout, brnAiSmartLottie, btnActivateKeyboard, btnCameraTranslate, btnEnableKeyboards, btnLanguages, btnMessageTemplates, btnSettings, btnSmartBotAssistant, btnTextTranslate, btnThemes, btnVoiceTranslate, imgActivateKeyboard, imgActivateKeyboardSuccess, imgEnableKeyboardSuccess, imgEnableKeyboards, imgLanguages, imgMessageTemplates, imgSettings, imgSettingsOnTop, imgThemes, contentLayout, premiumAnimation, activateKeyboardSwitch, enableKeyboardsSwitch, toolbar, activateKeyboardText, appNameText, enableKeyboardText, activateKeyboardSwitcher, enableKeyboardSwitcher);
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached whenever any lookup returned null, with id holding that lookup's ID. For
        // example, if every view up to txt_app_name is found but txt_enable_keyboard is not, id
        // equals IdResources.txt_enable_keyboard and its full name goes into the message.
        String resourceName = rootView.getResources().getResourceName(id);

        // Unchecked NullPointerException carrying the resource name; no binding is returned in
        // this case.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
