/*
 * Wraps an AdBinder and builds its ad unit once, through the subclass's createAd, on the first
 * read of resolvedAdUnit.
 */
package ads.display

import ads.api.AdBinder

abstract class AdBinderBase(
    val binder: AdBinder,
) {
    private val adUnitLazy = lazy {
        createAd(binder)
    }

    val resolvedAdUnit: Any get() = adUnitLazy.value

    fun isSameBinder(binder: AdBinder) = this.binder.compareBinder(binder) == 0

    abstract fun createAd(binder: AdBinder): Any
}
