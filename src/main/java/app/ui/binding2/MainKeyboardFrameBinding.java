/*
 * Binds the main keyboard frame: a ConstraintLayout root holding radio buttons for emoji, fonts,
 * languages and message templates, plus a settings image, a keyboard view, an emoji picker, three
 * RecyclerViews, two ViewSwitchers, several layouts and a background image. inflate creates the
 * frame and calls bind. bind looks up twenty-one children in a fixed order and builds the binding
 * only if all of them exist; otherwise it throws with the resource name of the first one missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ViewSwitcher;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji2.emojipicker.EmojiPickerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.keyboard.res.Ids;
import app.keyboard.res.Layouts;

import lib.module.customkeyboardmodule.keyboard.MainKeyboardView;

/**
 * The fields match the constructor parameters one to one, and keyboardLayout refers to the same
 * view as root.
 */
public final class MainKeyboardFrameBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * The four RadioButton fields and radioGroup are each found by id on their own; the binding
     * does not check that the buttons sit inside that group.
     */
    public final RadioButton emojiButton;
    public final RadioButton fontsButton;
    public final RadioButton languagesButton;
    public final RadioButton messageTemplatesButton;
    public final ImageView settingsButton;
    public final EmojiPickerView emojiPicker;
    public final ImageView backImage;
    public final ImageView homeImage;
    /**
     * This is not a separate child: bind sets it from root, so it always equals root.
     */
    public final ConstraintLayout keyboardLayout;
    public final MainKeyboardView keyboardView;
    public final LinearLayout buttonsLayout;
    public final ConstraintLayout containerLayout;
    public final LinearLayout emptyMessageTemplatesLayout;
    public final ConstraintLayout topLayout;
    public final LinearLayout unsupportedFontLayout;
    public final RadioGroup radioGroup;
    public final RecyclerView fontRecycler;
    public final RecyclerView languagesRecycler;
    public final RecyclerView templatesRecycler;
    public final ViewSwitcher fontsSwitcher;
    public final ViewSwitcher templatesSwitcher;
    public final ImageView topLayoutBackground;

    /**
     * The twenty-three parameters follow the order of the fields, and bind passes them by
     * position. Reordering one list without the other would swap views of the same type, such as
     * the three RecyclerViews or the two ViewSwitchers, with no compile error.
     */
    public MainKeyboardFrameBinding(
            ConstraintLayout root,
            RadioButton emojiButton,
            RadioButton fontsButton,
            RadioButton languagesButton,
            RadioButton messageTemplatesButton,
            ImageView settingsButton,
            EmojiPickerView emojiPicker,
            ImageView backImage,
            ImageView homeImage,
            ConstraintLayout keyboardLayout,
            MainKeyboardView keyboardView,
            LinearLayout buttonsLayout,
            ConstraintLayout containerLayout,
            LinearLayout emptyMessageTemplatesLayout,
            ConstraintLayout topLayout,
            LinearLayout unsupportedFontLayout,
            RadioGroup radioGroup,
            RecyclerView fontRecycler,
            RecyclerView languagesRecycler,
            RecyclerView templatesRecycler,
            ViewSwitcher fontsSwitcher,
            ViewSwitcher templatesSwitcher,
            ImageView topLayoutBackground
    ) {
        this.root = root;
        this.emojiButton = emojiButton;
        this.fontsButton = fontsButton;
        this.languagesButton = languagesButton;
        this.messageTemplatesButton = messageTemplatesButton;
        this.settingsButton = settingsButton;
        this.emojiPicker = emojiPicker;
        this.backImage = backImage;
        this.homeImage = homeImage;
        this.keyboardLayout = keyboardLayout;
        this.keyboardView = keyboardView;
        this.buttonsLayout = buttonsLayout;
        this.containerLayout = containerLayout;
        this.emptyMessageTemplatesLayout = emptyMessageTemplatesLayout;
        this.topLayout = topLayout;
        this.unsupportedFontLayout = unsupportedFontLayout;
        this.radioGroup = radioGroup;
        this.fontRecycler = fontRecycler;
        this.languagesRecycler = languagesRecycler;
        this.templatesRecycler = templatesRecycler;
        this.fontsSwitcher = fontsSwitcher;
        this.templatesSwitcher = templatesSwitcher;
        this.topLayoutBackground = topLayoutBackground;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static MainKeyboardFrameBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Attaching happens after inflation, so the value handed to bind is the frame's own root
        // and not the parent.
        View view = inflater.inflate(Layouts.main_keyboard_frame, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * Every required child is checked before the binding exists. A layout that lacks any one of
     * them, even the background image, fails here rather than later when the view is first used.
     */
    public static MainKeyboardFrameBinding bind(View root) {
        int id;
        missingId:
        {
            // Lookups run in field order. When several views are missing, only the first one in
            // this order, starting with Ids.btn_emoji, is named in the exception.
            RadioButton emojiButton = ViewBindings.findChildViewById(root, id = Ids.btn_emoji);
            if (emojiButton == null) break missingId;

            RadioButton fontsButton = ViewBindings.findChildViewById(root, id = Ids.btn_fonts);
            if (fontsButton == null) break missingId;

            RadioButton languagesButton = ViewBindings.findChildViewById(root, id = Ids.btn_languages);
            if (languagesButton == null) break missingId;

            RadioButton messageTemplatesButton = ViewBindings.findChildViewById(root, id = Ids.btn_message_templates);
            if (messageTemplatesButton == null) break missingId;

            ImageView settingsButton = ViewBindings.findChildViewById(root, id = Ids.btn_settings);
            if (settingsButton == null) break missingId;

            EmojiPickerView emojiPicker = ViewBindings.findChildViewById(root, id = Ids.emoji_picker);
            if (emojiPicker == null) break missingId;

            ImageView backImage = ViewBindings.findChildViewById(root, id = Ids.img_back);
            if (backImage == null) break missingId;

            ImageView homeImage = ViewBindings.findChildViewById(root, id = Ids.img_home);
            if (homeImage == null) break missingId;

            // This value comes from root itself with no lookup, so id is not changed here. A
            // failure at the next step reports Ids.keyboard_view.
            ConstraintLayout keyboardLayout = ((ConstraintLayout) root);
            MainKeyboardView keyboardView = ViewBindings.findChildViewById(root, id = Ids.keyboard_view);
            if (keyboardView == null) break missingId;

            LinearLayout buttonsLayout = ViewBindings.findChildViewById(root, id = Ids.layout_buttons);
            if (buttonsLayout == null) break missingId;

            ConstraintLayout containerLayout = ViewBindings.findChildViewById(root, id = Ids.layout_container);
            if (containerLayout == null) break missingId;

            LinearLayout emptyMessageTemplatesLayout = ViewBindings.findChildViewById(root, id = Ids.layout_empty_message_templates);
            if (emptyMessageTemplatesLayout == null) break missingId;

            ConstraintLayout topLayout = ViewBindings.findChildViewById(root, id = Ids.layout_top);
            if (topLayout == null) break missingId;

            LinearLayout unsupportedFontLayout = ViewBindings.findChildViewById(root, id = Ids.layout_unsupported_font);
            if (unsupportedFontLayout == null) break missingId;

            RadioGroup radioGroup = ViewBindings.findChildViewById(root, id = Ids.radio_group);
            if (radioGroup == null) break missingId;

            RecyclerView fontRecycler = ViewBindings.findChildViewById(root, id = Ids.recycler_font);
            if (fontRecycler == null) break missingId;

            RecyclerView languagesRecycler = ViewBindings.findChildViewById(root, id = Ids.recycler_languages);
            if (languagesRecycler == null) break missingId;

            RecyclerView templatesRecycler = ViewBindings.findChildViewById(root, id = Ids.recycler_templates);
            if (templatesRecycler == null) break missingId;

            ViewSwitcher fontsSwitcher = ViewBindings.findChildViewById(root, id = Ids.switcher_fonts);
            if (fontsSwitcher == null) break missingId;

            ViewSwitcher templatesSwitcher = ViewBindings.findChildViewById(root, id = Ids.switcher_templates);
            if (templatesSwitcher == null) break missingId;

            ImageView topLayoutBackground = ViewBindings.findChildViewById(root, id = Ids.top_layout_background);
            if (topLayoutBackground == null) break missingId;

            // root is cast again here, as it was for keyboardLayout, and both casts yield the same
            // object.
            return new MainKeyboardFrameBinding(((ConstraintLayout) root), emojiButton, fontsButton, languagesButton, messageTemplatesButton, settingsButton, emojiPicker, backImage, homeImage, keyboardLayout, keyboardView, buttonsLayout, containerLayout, emptyMessageTemplatesLayout, topLayout, unsupportedFontLayout, radioGroup, fontRecycler, languagesRecycler, templatesRecycler, fontsSwitcher, templatesSwitcher, topLayoutBackground);
        }
        // This line is reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry form for the message, and it throws Resources.NotFoundException
        // itself if root's resources do not know the id.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
