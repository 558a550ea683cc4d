package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import app.keyboard.res.Ids;
import app.keyboard.res.Layouts;
import lib.module.customkeyboardmodule.keyboard.MainKeyboardView;

/**
 * This class is a binding class for {@link Layouts#custom_keyboard_module_customize_keyboard_fragment}.
 * The binding can be used to access the views inside the inflated layout.
 * @see ViewBinding
 */
public final class CustomizeKeyboardBinding implements ViewBinding {
    /**
     * The root of the inflated layout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * This view is included in the inflated layout via the {@link Ids#btn_cancel}
     */
    @NonNull
    public final MaterialButton cancelButton;

    /**
     * This view is included in the inflated layout via the {@link Ids#btn_remove}
     */
    @NonNull
    public final ImageView removeImage;

    /**
     * This view is included in the inflated layout via the {@link Ids#btn_save}
     */
    @NonNull
    public final MaterialButton saveButton;

    /**
     * This view is included in the inflated layout via the {@link Ids#img_back}
     */
    @NonNull
    public final ImageView backImage;

    /**
     * This view is included in the inflated layout via the {@link Ids#indicator}
     */
    @NonNull
    public final FrameLayout indicatorLayout;

    /**
     * This view is included in the inflated layout via the {@link Ids#keyboard_view}
     */
    @NonNull
    public final MainKeyboardView keyboardView;

    /**
     * This view is included in the inflated layout via the {@link Ids#keyboard_view_container}
     */
    @NonNull
    public final MaterialCardView keyboardViewContainer;

    /**
     * This view is included in the inflated layout via the {@link Ids#layout_bottom}
     */
    @NonNull
    public final ConstraintLayout bottomLayout;

    /**
     * The root of the inflated layout, the same view as {@link #rootLayout}.
     */
    @NonNull
    public final ConstraintLayout container;

    /**
     * This view is included in the inflated layout via the {@link Ids#rb_key}
     */
    @NonNull
    public final AppCompatRadioButton keyRadioButton;

    /**
     * This view is included in the inflated layout via the {@link Ids#rb_key_1}
     */
    @NonNull
    public final AppCompatRadioButton keyRadioButton1;

    /**
     * This view is included in the inflated layout via the {@link Ids#rb_key_2}
     */
    @NonNull
    public final AppCompatRadioButton keyRadioButton2;

    /**
     * This view is included in the inflated layout via the {@link Ids#rb_key_3}
     */
    @NonNull
    public final AppCompatRadioButton keyRadioButton3;

    /**
     * This view is included in the inflated layout via the {@link Ids#rb_key_4}
     */
    @NonNull
    public final AppCompatRadioButton keyRadioButton4;

    /**
     * This view is included in the inflated layout via the {@link Ids#rb_key_5}
     */
    @NonNull
    public final AppCompatRadioButton keyRadioButton5;

    /**
     * This view is included in the inflated layout via the {@link Ids#rb_key_background}
     */
    @NonNull
    public final AppCompatRadioButton keyBackgroundRadioButton;

    /**
     * This view is included in the inflated layout via the {@link Ids#rb_keyboard}
     */
    @NonNull
    public final AppCompatRadioButton keyboardRadioButton;

    /**
     * This view is included in the inflated layout via the {@link Ids#recycler_colors}
     */
    @NonNull
    public final RecyclerView colorsRecycler;

    /**
     * This view is included in the inflated layout via the {@link Ids#rg_option_key_style}
     */
    @NonNull
    public final RadioGroup keyStyleGroup;

    /**
     * This view is included in the inflated layout via the {@link Ids#rg_option_type}
     */
    @NonNull
    public final RadioGroup typeGroup;

    /**
     * This view is included in the inflated layout via the {@link Ids#toolbar}
     */
    @NonNull
    public final ConstraintLayout toolbar;

    /**
     * This view is included in the inflated layout via the {@link Ids#txt_toolbar_text}
     */
    @NonNull
    public final TextView toolbarText;

    /**
     * Takes every view already resolved; it runs no lookups or checks of its own, so callers that
     * skip bind must pass views from the same inflated tree.
     */
    public CustomizeKeyboardBinding(@NonNull ConstraintLayout rootLayout, @NonNull MaterialButton cancelButton,
            @NonNull ImageView removeImage, @NonNull MaterialButton saveButton, @NonNull ImageView backImage,
            @NonNull FrameLayout indicatorLayout, @NonNull MainKeyboardView keyboardView,
            @NonNull MaterialCardView keyboardViewContainer, @NonNull ConstraintLayout bottomLayout,
            @NonNull ConstraintLayout container, @NonNull AppCompatRadioButton keyRadioButton,
            @NonNull AppCompatRadioButton keyRadioButton1, @NonNull AppCompatRadioButton keyRadioButton2,
            @NonNull AppCompatRadioButton keyRadioButton3, @NonNull AppCompatRadioButton keyRadioButton4,
            @NonNull AppCompatRadioButton keyRadioButton5,
            @NonNull AppCompatRadioButton keyBackgroundRadioButton, @NonNull AppCompatRadioButton keyboardRadioButton,
            @NonNull RecyclerView colorsRecycler, @NonNull RadioGroup keyStyleGroup, @NonNull RadioGroup typeGroup,
            @NonNull ConstraintLayout toolbar, @NonNull TextView toolbarText) {
        // rootLayout and container are separate parameters, but bind passes the same root view for
        // both.
        this.rootLayout = rootLayout;
        this.cancelButton = cancelButton;
        this.removeImage = removeImage;
        this.saveButton = saveButton;
        this.backImage = backImage;
        this.indicatorLayout = indicatorLayout;
        this.keyboardView = keyboardView;
        this.keyboardViewContainer = keyboardViewContainer;
        this.bottomLayout = bottomLayout;
        this.container = container;
        this.keyRadioButton = keyRadioButton;
        this.keyRadioButton1 = keyRadioButton1;
        this.keyRadioButton2 = keyRadioButton2;
        this.keyRadioButton3 = keyRadioButton3;
        this.keyRadioButton4 = keyRadioButton4;
        this.keyRadioButton5 = keyRadioButton5;
        this.keyBackgroundRadioButton = keyBackgroundRadioButton;
        this.keyboardRadioButton = keyboardRadioButton;
        this.colorsRecycler = colorsRecycler;
        this.keyStyleGroup = keyStyleGroup;
        this.typeGroup = typeGroup;
        this.toolbar = toolbar;
        this.toolbarText = toolbarText;
    }

    /**
     * Returns the view that was inflated or passed to bind, not any parent it was added to.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent, so the root's layout params from the XML are not resolved against
     * any container.
     */
    @NonNull
    public static CustomizeKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation always passes false for attachment; the root is attached by hand afterwards so
     * that bind runs on the layout's own root and not on the parent.
     */
    @NonNull
    public static CustomizeKeyboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToRoot) {
        View root = inflater.inflate(Layouts.custom_keyboard_module_customize_keyboard_fragment, parent, false);
        // When attachToRoot is true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required view in a fixed order and returns at the first one that is absent, so
     * only one missing ID is reported per call even if several are absent.
     */
    @NonNull
    public static CustomizeKeyboardBinding bind(@NonNull View rootView) {
        // The id variable always holds the ID of the last lookup, which is the one that failed
        // when control falls through to the throw.
        int id;
        id = Ids.btn_cancel;
        MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (cancelButton != null) {
            id = Ids.btn_remove;
            ImageView removeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (removeImage != null) {
                id = Ids.btn_save;
                MaterialButton saveButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                if (saveButton != null) {
                    id = Ids.img_back;
                    ImageView backImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (backImage != null) {
                        id = Ids.indicator;
                        FrameLayout indicatorLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                        if (indicatorLayout != null) {
                            id = Ids.keyboard_view;
                            MainKeyboardView keyboardView = (MainKeyboardView) ViewBindings.findChildViewById(rootView, id);
                            if (keyboardView != null) {
                                id = Ids.keyboard_view_container;
                                MaterialCardView keyboardViewContainer = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                                if (keyboardViewContainer != null) {
                                    id = Ids.layout_bottom;
                                    ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (bottomLayout != null) {
                                        // The root is cast, not looked up, so a root of any other
                                        // type throws ClassCastException here instead of the
                                        // missing-view error.
                                        ConstraintLayout container = (ConstraintLayout) rootView;
                                        id = Ids.rb_key;
                                        // The six key radio buttons are looked up one by one; a
                                        // layout lacking any of them fails on that exact ID.
                                        AppCompatRadioButton keyRadioButton = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
                                        if (keyRadioButton != null) {
                                            id = Ids.rb_key_1;
                                            AppCompatRadioButton keyRadioButton1 = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
                                            if (keyRadioButton1 != null) {
                                                id = Ids.rb_key_2;
                                                AppCompatRadioButton keyRadioButton2 = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
                                                if (keyRadioButton2 != null) {
                                                    id = Ids.rb_key_3;
                                                    AppCompatRadioButton keyRadioButton3 = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
                                                    if (keyRadioButton3 != null) {
                                                        id = Ids.rb_key_4;
                                                        AppCompatRadioButton keyRadioButton4 = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
                                                        if (keyRadioButton4 != null) {
                                                            id = Ids.rb_key_5;
                                                            AppCompatRadioButton keyRadioButton5 = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
                                                            if (keyRadioButton5 != null) {
                                                                id = Ids.rb_key_background;
                                                                AppCompatRadioButton keyBackgroundRadioButton = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
                                                                if (keyBackgroundRadioButton != null) {
                                                                    id = Ids.rb_keyboard;
                                                                    AppCompatRadioButton keyboardRadioButton = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
                                                                    if (keyboardRadioButton != null) {
                                                                        id = Ids.recycler_colors;
                                                                        RecyclerView colorsRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (colorsRecycler != null) {
                                                                            id = Ids.rg_option_key_style;
                                                                            RadioGroup keyStyleGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
                                                                            if (keyStyleGroup != null) {
                                                                                id = Ids.rg_option_type;
                                                                                RadioGroup typeGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
                                                                                if (typeGroup != null) {
                                                                                    id = Ids.toolbar;
                                                                                    ConstraintLayout toolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (toolbar != null) {
                                                                                        id = Ids.txt_toolbar_text;
                                                                                        TextView toolbarText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (toolbarText != null) {
                                                                                            // Casting rootView again gives the same object as
                                                                                            // container, so rootLayout and container always
                                                                                            // refer to one view.
                                                                                            return new CustomizeKeyboardBinding((ConstraintLayout) rootView, cancelButton,
                                                                                                    removeImage, saveButton, backImage, indicatorLayout, keyboardView,
                                                                                                    keyboardViewContainer, bottomLayout, container, keyRadioButton,
                                                                                                    keyRadioButton1, keyRadioButton2, keyRadioButton3, keyRadioButton4,
                                                                                                    keyRadioButton5, keyBackgroundRadioButton, keyboardRadioButton,
                                                                                                    colorsRecycler, keyStyleGroup, typeGroup, toolbar, toolbarText);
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
        // getResourceName throws Resources.NotFoundException if the ID is not defined in the
        // root's resources, which replaces the missing-view message.
        String missingId = rootView.getResources().getResourceName(id);
        // The error is a NullPointerException rather than an IllegalStateException, so callers
        // catching by type must catch this one.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
