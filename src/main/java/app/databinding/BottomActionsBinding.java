/*
 * Holds references to the four icon views of a bottom action row, found by ID under a LinearLayout
 * root, so callers skip repeated lookups. The static bind method looks up each ID in turn and
 * either builds the binding or throws, naming the first ID it could not find. TextTranslateBinding
 * and VoiceTranslateBinding call bind on their included action row.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;

public final class BottomActionsBinding implements ViewBinding {
    @NonNull
    public final ImageView ivCopyIc;

    @NonNull
    public final ImageView ivDeleteIc;

    @NonNull
    public final ImageView ivFavoriteIc;

    @NonNull
    public final ImageView ivSpeechIc;

    @NonNull
    public final LinearLayout root;

    public BottomActionsBinding(@NonNull LinearLayout root, @NonNull ImageView ivCopyIc,
            @NonNull ImageView ivDeleteIc, @NonNull ImageView ivFavoriteIc,
            @NonNull ImageView ivSpeechIc) {
        this.root = root;
        this.ivCopyIc = ivCopyIc;
        this.ivDeleteIc = ivDeleteIc;
        this.ivFavoriteIc = ivFavoriteIc;
        this.ivSpeechIc = ivSpeechIc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static BottomActionsBinding bind(@NonNull View rootView) {
        // Holds the ID last tried, so when the labeled block is left early the message names the
        // missing view. For example, if iv_copy_ic is found but iv_delete_ic is not, the checks
        // stop there and the message names iv_delete_ic.
        int id;
        missingId: {
            id = ViewIds.iv_copy_ic;
            ImageView ivCopyIc = ViewBindings.findChildViewById(rootView, id);
            if (ivCopyIc == null) {
                break missingId;
            }

            id = ViewIds.iv_delete_ic;
            ImageView ivDeleteIc = ViewBindings.findChildViewById(rootView, id);
            if (ivDeleteIc == null) {
                break missingId;
            }

            id = ViewIds.iv_favorite_ic;
            ImageView ivFavoriteIc = ViewBindings.findChildViewById(rootView, id);
            if (ivFavoriteIc == null) {
                break missingId;
            }

            id = ViewIds.iv_speech_ic;
            ImageView ivSpeechIc = ViewBindings.findChildViewById(rootView, id);
            if (ivSpeechIc == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed; the cast requires the bound view itself
            // to be a LinearLayout, since it is not looked up by ID.
            return new BottomActionsBinding((LinearLayout) rootView, ivCopyIc, ivDeleteIc,
                    ivFavoriteIc, ivSpeechIc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
