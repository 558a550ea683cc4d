/*
 * Holds typed references to the fifteen views of the AI assistant screen: a ConstraintLayout root
 * plus fourteen descendants found by ID. A caller either inflates the layout through one of the
 * inflate overloads, which end in bind, or passes an already inflated root straight to bind. bind
 * resolves every view before it builds the object, so a binding returned by bind has every field
 * set. If any lookup comes back null, bind throws instead of returning a partial binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ads.IdResources;
import app.ads.LayoutResources;

public final class AiAssistantBinding implements ViewBinding {

    /**
     * The layout's top-level view, which is also what getRoot returns.
     */
    public final ConstraintLayout rootView;
    public final ImageView backButton;
    public final AppCompatTextView askButton;
    public final ImageView copyButton;
    public final LinearLayout dropdown;
    public final View dropdownBackground;
    public final AppCompatTextView dropdownTopic;
    public final EditText inputField;
    public final FrameLayout loadingView;
    public final ImageView moreOptionsButton;
    public final AppCompatTextView resultText;
    public final ImageView settingsButton;
    public final FrameLayout toolbar;
    public final AppCompatTextView topicText;
    public final RecyclerView topicsList;

    /**
     * Stores the given views as they are, without checking them; only bind guarantees that none is
     * null, so a caller who builds one directly takes on that rule.
     */
    public AiAssistantBinding(
            ConstraintLayout rootView,
            ImageView backButton,
            AppCompatTextView askButton,
            ImageView copyButton,
            LinearLayout dropdown,
            View dropdownBackground,
            AppCompatTextView dropdownTopic,
            EditText inputField,
            FrameLayout loadingView,
            ImageView moreOptionsButton,
            AppCompatTextView resultText,
            ImageView settingsButton,
            FrameLayout toolbar,
            AppCompatTextView topicText,
            RecyclerView topicsList
    ) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.askButton = askButton;
        this.copyButton = copyButton;
        this.dropdown = dropdown;
        this.dropdownBackground = dropdownBackground;
        this.dropdownTopic = dropdownTopic;
        this.inputField = inputField;
        this.loadingView = loadingView;
        this.moreOptionsButton = moreOptionsButton;
        this.resultText = resultText;
        this.settingsButton = settingsButton;
        this.toolbar = toolbar;
        this.topicText = topicText;
        this.topicsList = topicsList;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the inflater does not turn the root's
     * layout_* attributes into LayoutParams; it then delegates to the three-argument overload.
     */
    public static AiAssistantBinding inflate(LayoutInflater layoutInflater) {

        return inflate(layoutInflater, null, false);
    }

    public static AiAssistantBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {

        // The inflater is always told not to attach. Passing viewGroup still lets it build the
        // root's LayoutParams from the parent. Attaching is done by hand below, so bind runs on
        // the inflated root rather than on the parent, which inflate would return when attaching.
        View view = layoutInflater.inflate(LayoutResources.activity_ai_assistant, viewGroup, false);

        // When attachToParent is true, viewGroup must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            viewGroup.addView(view);
        }

        return bind(view);
    }

    /**
     * Looks up each required child in a fixed order, with one nested null check per view. The id
     * variable always holds the ID of the latest lookup, so when the chain falls through it names
     * the first view that was not found.
     */
    public static AiAssistantBinding bind(View rootView) {


        // findChildViewById searches only the root's descendants, so every ID here must belong to
        // a child, not to the root itself.
        int id = IdResources.back;
        ImageView backButton = ViewBindings.findChildViewById(rootView, id);

        if (backButton != null) {
            id = IdResources.btn_ask;
            AppCompatTextView askButton = ViewBindings.findChildViewById(rootView, id);

            if (askButton != null) {
                id = IdResources.copy;
                ImageView copyButton = ViewBindings.findChildViewById(rootView, id);

                if (copyButton != null) {
                    id = IdResources.dropdown;
                    LinearLayout dropdown = ViewBindings.findChildViewById(rootView, id);

                    if (dropdown != null) {
                        id = IdResources.dropdown_back;
                        View dropdownBackground = ViewBindings.findChildViewById(rootView, id);

                        if (dropdownBackground != null) {
                            id = IdResources.dropdown_topic;
                            AppCompatTextView dropdownTopic = ViewBindings.findChildViewById(rootView, id);

                            if (dropdownTopic != null) {
                                id = IdResources.input;
                                EditText inputField = ViewBindings.findChildViewById(rootView, id);

                                if (inputField != null) {
                                    id = IdResources.loading;
                                    FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);

                                    if (loadingView != null) {
                                        id = IdResources.more_options;
                                        ImageView moreOptionsButton = ViewBindings.findChildViewById(rootView, id);

                                        if (moreOptionsButton != null) {
                                            id = IdResources.result;
                                            AppCompatTextView resultText = ViewBindings.findChildViewById(rootView, id);

                                            if (resultText != null) {
                                                id = IdResources.settings;
                                                ImageView settingsButton = ViewBindings.findChildViewById(rootView, id);

                                                if (settingsButton != null) {
                                                    id = IdResources.toolbar;
                                                    FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);

                                                    if (toolbar != null) {
                                                        id = IdResources.topic;
                                                        AppCompatTextView topicText = ViewBindings.findChildViewById(rootView, id);

                                                        if (topicText != null) {
                                                            id = IdResources.topics;
                                                            RecyclerView topicsList = ViewBindings.findChildViewById(rootView, id);

                                                            if (topicsList != null) {
                                                                // The cast runs only after all fourteen lookups
                                                                // succeed; a root that is not a ConstraintLayout
                                                                // then throws ClassCastException rather than the
                                                                // missing-view error.
                                                                return new AiAssistantBinding((ConstraintLayout) rootView, backButton, askButton, copyButton, dropdown, dropdownBackground, dropdownTopic, inputField, loadingView, moreOptionsButton, resultText, settingsButton, toolbar, topicText, topicsList);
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

        // Reached only when some lookup returned null. For example, if back and btn_ask are found
        // but copy is not, id still equals IdResources.copy, and getResourceName yields its full
        // name in package:type/entry form.
        String resourceName = rootView.getResources().getResourceName(id);

        // This is an unchecked NullPointerException, so a caller that wants to recover from a
        // mismatched layout must catch it explicitly.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
