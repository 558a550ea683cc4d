/*
 * Binds the conversation layout and checks that every required view exists. bind looks up each id
 * in a fixed order and stops at the first one that is absent. The exception it then throws names
 * that id, so a broken layout fails at bind time rather than at first use.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

/** The conversation screen's views (fragment_conversation). */
public final class FragmentConversationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView messages;
    @NonNull
    public final EditText inputText;
    @NonNull
    public final ImageButton sendButton;
    @NonNull
    public final ImageButton micButton;
    @NonNull
    public final ImageButton stopButton;

    private FragmentConversationBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView messages,
            @NonNull EditText inputText, @NonNull ImageButton sendButton, @NonNull ImageButton micButton,
            @NonNull ImageButton stopButton) {
        this.rootView = rootView;
        this.messages = messages;
        this.inputText = inputText;
        this.sendButton = sendButton;
        this.micButton = micButton;
        this.stopButton = stopButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated unattached and added afterwards only on request, so it is added
        // once. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_conversation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConversationBinding bind(@NonNull View rootView) {
        // This holds the id last tried, so the error below can name the one that failed.
        int id;
        // Any missing view breaks out of this labelled block to the throw; only the case where
        // every view is found returns inside it.
        missingId: {
            id = R.id.messages;
            RecyclerView messages = ViewBindings.findChildViewById(rootView, id);
            // The lookups run in declaration order. If both mic_button and stop_button are absent,
            // the message names mic_button.
            if (messages == null) break missingId;
            id = R.id.input_text;
            EditText inputText = ViewBindings.findChildViewById(rootView, id);
            if (inputText == null) break missingId;
            id = R.id.send_button;
            ImageButton sendButton = ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) break missingId;
            id = R.id.mic_button;
            ImageButton micButton = ViewBindings.findChildViewById(rootView, id);
            if (micButton == null) break missingId;
            id = R.id.stop_button;
            ImageButton stopButton = ViewBindings.findChildViewById(rootView, id);
            if (stopButton == null) break missingId;
            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new FragmentConversationBinding((LinearLayout) rootView, messages, inputText, sendButton, micButton,
                    stopButton);
        }
        // getResourceName gives the full package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
