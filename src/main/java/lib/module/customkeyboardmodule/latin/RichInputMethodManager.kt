/*
 * Reads the keyboard's subtypes once from the input-method XML and tracks the language in use by
 * storing its language code in shared preferences. It is a process-wide singleton: initialize must
 * run before getInstance, and later initialize calls keep the first instance.
 */
package lib.module.customkeyboardmodule.latin

import android.content.Context
import android.view.inputmethod.InputMethodSubtype
import android.content.SharedPreferences
import app.settings.PreferenceStore
import app.keyboard.res.KeyboardResIds
import org.xmlpull.v1.XmlPullParser
import java.util.Locale

/**
 * The keyboard's languages: every subtype that xml/method declares, the ones chosen in the
 * languages screen, and the one in use.
 */
class RichInputMethodManager private constructor(private val context: Context) {

    /** All subtypes of xml/method, in its order. */
    val subtypes: List<InputMethodSubtype> = readSubtypes()

    private fun readSubtypes(): List<InputMethodSubtype> {
        val list = ArrayList<InputMethodSubtype>()
        // Only subtype start tags are read; their locale, mode and extra value come from
        // attributes in the android namespace.
        context.resources.getXml(KeyboardResIds.method).use { parser ->
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.eventType != XmlPullParser.START_TAG || parser.name != "subtype") continue
                list.add(
                    InputMethodSubtype.InputMethodSubtypeBuilder()
                        .setSubtypeLocale(parser.getAttributeValue(ANDROID_NS, "imeSubtypeLocale"))
                        .setSubtypeMode(parser.getAttributeValue(ANDROID_NS, "imeSubtypeMode"))
                        .setSubtypeExtraValue(parser.getAttributeValue(ANDROID_NS, "imeSubtypeExtraValue"))
                        .build()
                )
            }
        }
        return list
    }

    /** The subtypes of the given languages (those chosen in the languages screen), or the first one when none matches. */
    fun getSubtypes(languages: List<String>): List<InputMethodSubtype> =
        subtypes.filter { languageOf(it) in languages }.ifEmpty { subtypes.take(1) }

    fun getCurrentSubtype(): InputMethodSubtype {
        val current = prefs().getString(PREF_CURRENT_LANGUAGE, null)
        // Only the language code is stored, so when two subtypes share a language the first always
        // wins. Nothing stored, or an unknown code, gives the first subtype.
        return subtypes.firstOrNull { languageOf(it) == current } ?: subtypes.first()
    }

    fun setCurrentSubtype(subtype: InputMethodSubtype) {
        // apply commits to the in-memory store at once and writes to disk in the background.
        prefs().edit().putString(PREF_CURRENT_LANGUAGE, languageOf(subtype)).apply()
    }

    private fun prefs(): SharedPreferences = PreferenceStore.run { init(context); instance }

    companion object {
        const val PREF_CURRENT_LANGUAGE = "current_language"
        private const val ANDROID_NS = "http://schemas.android.com/apk/res/android"
        private var instance: RichInputMethodManager? = null

        @JvmStatic
        fun initialize(context: Context) {
            if (instance == null) instance = RichInputMethodManager(context.applicationContext)
        }

        @JvmStatic
        fun getInstance(): RichInputMethodManager = instance!!

        @JvmStatic
        fun localeOf(subtype: InputMethodSubtype): Locale = Locale.forLanguageTag(subtype.locale.replace('_', '-'))

        @JvmStatic
        fun languageOf(subtype: InputMethodSubtype): String = localeOf(subtype).language
    }
}
