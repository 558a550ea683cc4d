/*
 * Shows a new source language code's display name and, unless it is the placeholder title, passes
 * it to the chat model and shows the drawable named by it.
 */
package com.example.translateall

import android.widget.TextView
import app.language2.ChatViewModel
import core.R
import java.util.Locale

class SourceLanguageListener(
    private val view: TextView,
    private val activity: TranslateNavigatorActivity
) : (String?) -> Unit {
    override fun invoke(language: String?) {
        view.text = Locale(language!!).displayLanguage
        if (language != activity.getString(R.string.str_select_title)) {
            activity.chatViewModel.sourceLanguage.value =
                ChatViewModel.TextInputEvent(language)

            // getIdentifier returns 0 when no such drawable exists.
            activity.binding.leftLangSelection.ivCountry.setImageResource(
                activity.resources.getIdentifier(language, "drawable", activity.packageName)
            )
        }
    }
}
