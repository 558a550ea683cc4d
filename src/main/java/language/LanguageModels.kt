/*
 * Builds the picker's entries from ML Kit's translation language codes, in the order ML Kit
 * returns them.
 */
package language

import android.content.Context
import app.chat.LanguageModel
import com.google.mlkit.nl.translate.TranslateLanguage
import java.util.Locale

/** The languages ML Kit translates, for the chat language picker; flags are drawables named by code. */
object LanguageModels {
    /**
     * getIdentifier returns 0 when no drawable has the code's name; display names follow the
     * device locale.
     */
    fun getLanguages(context: Context): List<LanguageModel> =
        TranslateLanguage.getAllLanguages().map { code ->
            LanguageModel(
                Locale.forLanguageTag(code).displayLanguage,
                code,
                context.resources.getIdentifier(code, "drawable", context.packageName)
            )
        }
}
