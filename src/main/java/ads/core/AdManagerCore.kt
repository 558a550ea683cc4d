/*
 * A singleton that caches full-screen units in a map and tracks in-screen ads through weak
 * references. Screens that go away drop out of the list without being released here. A visibility
 * change is stored first. updateAdsState then pushes it to every tracked ad, either at once or,
 * when the change is not immediate, only while the core is active.
 */
package ads.core

import ads.api.AdBinder
import ads.api.AdHandle
import ads.api.AdViewHost
import ads.api.BannerAd
import ads.api.NativeAd
import ads.api.RewardedAd
import ads.config.AdsConfigProvider
import ads.display.AdEvents
import android.view.View
import com.helper.ads.library.core.utils.CoreSharedPreferences
import java.lang.ref.WeakReference

/**
 * The one place that makes ad units (through the network's factory, one unit per id and kind, so a
 * loaded ad and its frequency count carry over between screens) and that holds the in-screen
 * ads (banners and natives) that are live, so their visibility can follow the screen: hidden
 * while a full-screen ad or the paywall is up, or where the app's options say so.
 */
class AdManagerCore private constructor() {
    private val factory by lazy { AdsConfigProvider.getInstance() }
    /**
     * Weak references, so a tracked ad does not keep its screen alive. Cleared entries are pruned
     * on each update.
     */
    private val hosts = mutableListOf<WeakReference<AdViewHost>>()
    /**
     * Keys are the kind, a colon and the unit id, such as "interstitial:" plus the id. The same id
     * used for two kinds gives two separate units.
     */
    private val units = HashMap<String, Any>()
    private var visibility = View.VISIBLE
    private var configured = false
    private var active = false
    private var autoShowEnabled = false
    private var excludedBinders: List<AdBinder> = emptyList()

    fun configure(visibility: Int, active: Boolean) {
        this.visibility = visibility
        this.active = active
        configured = true
    }

    fun initialize() {
        configured = true
    }

    fun hasConfig() = configured

    fun isActive() = active

    fun setActive(active: Boolean) {
        this.active = active
    }

    fun setAutoShowEnabled(enabled: Boolean) {
        autoShowEnabled = enabled
    }

    /** Natives bound with these binders keep their own visibility. */
    fun setBannerConfig(excluded: List<AdBinder>) {
        excludedBinders = excluded
    }

    /** [immediate] applies the value now; otherwise it waits until the core is active. */
    fun setVisibility(visibility: Int, immediate: Boolean) {
        this.visibility = visibility
        // If the change is not immediate and the core is inactive, the value is only stored. The
        // next update applies it.
        if (immediate || active) updateAdsState()
    }

    fun notifyAdClosed(visibility: Int, immediate: Boolean) = setVisibility(visibility, immediate)

    /** Applies the visibility to every live in-screen ad; none shows once a purchase is active. */
    fun updateAdsState() {
        val value = if (CoreSharedPreferences.purchaseIsActive) View.GONE else visibility
        hosts.removeAll { it.get() == null }
        // Natives matched by any excluded binder are skipped. All other tracked ads, banners
        // included, get the value.
        hosts.mapNotNull { it.get() }
            .filterNot { host -> host is NativeAd && excludedBinders.any { host.matches(it) } }
            .forEach { it.setVisibility(value) }
    }

    private fun <T : AdViewHost> track(host: T): T = host.also { hosts.add(WeakReference(it)) }

    /**
     * Each kind prefix is used with only one factory method, so the stored value always has the
     * type the caller asks for.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> unit(kind: String, adUnitId: String, create: () -> T): T = units.getOrPut("$kind:$adUnitId", create) as T

    /** The app-open unit (the splash and resume ad). */
    fun appOpen(adUnitId: String): BannerAd = unit("app_open", adUnitId) { factory.createAppOpen(adUnitId) }

    /** One native per id and layout: a unit is bound to one container at a time. */
    fun nativeAd(adUnitId: String, binder: AdBinder): NativeAd =
        (hosts.mapNotNull { it.get() as? NativeAd }.firstOrNull { (it as? AdEvents)?.adUnitId == adUnitId && it.matches(binder) })
            ?: track(factory.createNative(adUnitId, binder))

    /**
     * Full-screen units are cached but not tracked, so visibility updates never reach them.
     */
    fun interstitial(adUnitId: String): AdHandle = unit("interstitial", adUnitId) { factory.createInterstitial(adUnitId) }

    fun rewarded(adUnitId: String): RewardedAd = unit("rewarded", adUnitId) { factory.createRewarded(adUnitId) }

    companion object {
        /**
         * Created eagerly with the companion object. get and getInstance return this same object.
         */
        private val instance = AdManagerCore()

        fun get() = instance

        fun getInstance() = instance
    }
}
