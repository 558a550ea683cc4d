/*
 * Holds two per-activity flags in a ViewModel, so they persist across configuration changes.
 * canShowAds stays null until setCanShowAds is first called.
 */
package app.valtavo

import androidx.lifecycle.ViewModel

/** Per activity: whether it may show in-screen ads (null until known) and whether it hosts navigation. */
class AdVisibilityViewModel : ViewModel() {
    private var canShowAds: Boolean? = null
    private var hasNavHost = false

    fun canShowAds() = canShowAds

    fun setCanShowAds(value: Boolean) {
        canShowAds = value
    }

    fun hasNavHost() = hasNavHost

    fun setHasNavHost(value: Boolean) {
        hasNavHost = value
    }
}
