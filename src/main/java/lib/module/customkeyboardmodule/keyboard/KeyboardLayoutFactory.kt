/*
 * Chooses the alphabet XML for the current language. It reads the layout name out of the current
 * subtype's extra value each time layoutId is read. getInstance makes a new factory around the
 * application context on every call.
 */
package lib.module.customkeyboardmodule.keyboard

import android.content.Context
import app.keyboard.res.KeyboardResIds
import lib.module.customkeyboardmodule.latin.RichInputMethodManager

/** Picks the alphabet layout of the current language from its subtype's KeyboardLayoutSet value. */
class KeyboardLayoutFactory private constructor(private val context: Context) {

    val layoutId: Int
        get() {
            RichInputMethodManager.initialize(context)
            val extra = RichInputMethodManager.getInstance().getCurrentSubtype().extraValue.orEmpty()
            // With "KeyboardLayoutSet=qwertz,AsciiCapable" the name is "qwertz"; an unlisted name
            // or an empty extra gives qwerty.
            return when (extra.substringAfter("KeyboardLayoutSet=").substringBefore(',')) {
                "qwertz" -> KeyboardResIds.kbd_qwertz
                "spanish" -> KeyboardResIds.kbd_spanish
                "azerty" -> KeyboardResIds.kbd_azerty
                "east_slavic" -> KeyboardResIds.kbd_east_slavic
                "turkish_q" -> KeyboardResIds.kbd_turkish_q
                else -> KeyboardResIds.kbd_qwerty
            }
        }

    companion object {
        @JvmStatic
        fun getInstance(context: Context) = KeyboardLayoutFactory(context.applicationContext)
    }
}
