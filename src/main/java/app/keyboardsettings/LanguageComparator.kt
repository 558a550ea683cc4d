/*
 * Sorts locale items by language code in descending order.
 */
package app.keyboardsettings

import app.items.LocaleItem
import java.util.Comparator

internal class LanguageComparator : Comparator<LocaleItem> {
    override fun compare(o1: LocaleItem, o2: LocaleItem): Int {
        // The arguments are swapped, so "fr" sorts before "en".
        return compareValues(o2.locale.language, o1.locale.language)
    }
}
