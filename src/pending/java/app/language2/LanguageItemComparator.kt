package app.language2

import n8.d_2

class LanguageItemComparator : Comparator<d_2> {
    /**
     * Both items must be non-null; a null throws.
     */
    override fun compare(o1: d_2?, o2: d_2?): Int {
        return compareValues(o1!!.e(), o2!!.e())
    }
}
