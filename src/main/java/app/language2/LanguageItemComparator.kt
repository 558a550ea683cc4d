/*
 * Sorts translation models by language code; a null argument throws at the !! checks.
 */
package app.language2

import com.google.mlkit.nl.translate.TranslateRemoteModel

class LanguageItemComparator : Comparator<TranslateRemoteModel> {
    override fun compare(o1: TranslateRemoteModel?, o2: TranslateRemoteModel?): Int {
        return compareValues(o1!!.language, o2!!.language)
    }
}
