/*
 * Turns the ad unit id stored under a remote-config key into ad handles, and runs the flows that
 * show rewarded, interstitial, banner, app-open and native ads. Each create method calls
 * resolveAdUnit, which reads the id, maps it to a test id in debuggable builds, checks it with the
 * subclass's isKeyValid, and then filters it by purchase state, an optional app-wide resolver and
 * the enable key. When resolveAdUnit returns null it has already run the fallback. The show
 * methods pass the handle from AdManagerCore to show or showForLifecycle, with callbacks that
 * either show the ad or run the fallback. Remote numbers of 0 count as unset.
 */
package ads.display

import ads.api.AdBinder
import ads.api.AdHandle
import ads.api.BannerAd
import ads.api.NativeAd
import ads.api.RewardedAd
import ads.config.AdsConfigProvider
import ads.core.AdManagerCore
import logging.Logger
import ads.remote.ClickGuard
import ads.remote.RemoteConfigManager
import ads.remote.RemoteKeyLogger
import ads.remote.ViewUtils
import app.valtavo.AdVisibilityOptions
import android.app.Activity
import android.content.Intent
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import com.helper.ads.library.core.utils.CoreSharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class AdManager(
    val key: String,
    config: AdVisibilityOptions?,
) {
    /*** Core delegation*/
    val adManager by lazy { AdManagerCore.get() }

    val testIdProvider by lazy { AdsConfigProvider.get() }

    /*** Remote timing*/

    private val frequencyRange: Long = RemoteConfigManager.getLong("frequency_range").let {
            // Read once, at construction, while the two timeouts below are read again on every
            // access. A remote 0 becomes 3.
            if (it == 0L) 3 else it
        }

    /**
     * A remote 0 becomes null, so showForLifecycle receives no timeout value.
     */
    val appOpenTimeout: Long?
        get() = RemoteConfigManager.getLong("appopen_timeout").let {
            if (it == 0L) null else it
        }

    val interstitialTimeout: Long?
        get() = RemoteConfigManager.getLong("interstitial_timeout").let {
            if (it == 0L) null else it
        }

    /**
     * Validation
     */
    abstract fun isKeyValid(adUnit: String): Boolean



    /*** Showing APIs*/
    fun showRewarded(
        activity: Activity,
        enableKey: String?,
        adTag: String?,
        onResult: (Boolean) -> Unit,
    ) {
        // When ClickGuard refuses, onResult is never called.
        if (!ClickGuard.allowClick()) return

        // If the ad is blocked, resolveAdUnit runs this callback. The caller gets true when a
        // purchase is active and false when the id is invalid or the ad is disabled.
        val ad = createRewardedAd(activity, enableKey, RemoteKeyLogger(adTag)) {
            onResult(CoreSharedPreferences.purchaseIsActive)
        } ?: return

        ad.show(activity, adTag) {
            // The reward state is read before release() and is then reported to the caller.
            val rewarded = ad.isRewarded()
            ad.release()
            Logger.instance.info("REWARDED", "rewarded = $rewarded")
            onResult(rewarded)
        }
    }

    fun showInterstitial(
        activity: Activity,
        frequencyKey: String?,
        enableKey: String?,
        tag: String?,
        fallback: Runnable?,
    ) {
        if (!ClickGuard.allowClick()) return

        // A non-zero remote value under frequencyKey overrides the default. For example, with
        // frequency_range unset, a value of 0 keeps 3 and a value of 5 uses 5.
        var freq = frequencyRange
        frequencyKey?.let {
            val v = RemoteConfigManager.getLong(it)
            if (v != 0L) freq = v
        }

        // The tag is used both for the RemoteKeyLogger and for show.
        createInterstitial(activity, enableKey, RemoteKeyLogger(tag), fallback)?.show(activity, freq, tag, fallback)
    }

    fun showBanner(
        activity: Activity,
        enableKey: String?,
        tag: String?,
        fallback: Runnable?,
    ) {
        if (!ClickGuard.allowClick()) return

        // Banners resolve through the interstitial path, using the interstitial test id and no
        // logger, and are shown without a frequency.
        val component = createInterstitial(activity, enableKey, null, fallback) ?: return

        component.show(activity, tag, fallback)
    }

    fun showAppOpenAd(
        activity: Activity,
        lifecycleOwner: LifecycleOwner,
        enableKey: String?,
        onFinish: Runnable?,
    ) {
        // Unlike the methods above, there is no ClickGuard check here, and the interstitial
        // timeout applies.
        val ad = createInterstitial(activity, enableKey, null, onFinish)

        ad?.showForLifecycle(
            activity = activity,
            lifecycleOwner = lifecycleOwner,
            maxLifeTimeSecond = interstitialTimeout,
            false,
        ) {
            // The flag is ignored, so onFinish runs whenever this callback fires. It is posted to
            // the main dispatcher.
            CoroutineScope(Dispatchers.Main).launch {
                onFinish?.run()
            }
        }
    }

    fun showAppOpenAdWithResult(
        activity: Activity,
        lifecycleOwner: LifecycleOwner,
        enableKey: String?,
        action: (Boolean) -> Unit,
    ) {
        // The enable key also serves as the logger tag. When the ad is blocked, action receives
        // purchaseIsActive.
        val ad = createRewardedAd(activity, enableKey, RemoteKeyLogger(enableKey)) {
            action(CoreSharedPreferences.purchaseIsActive)
        }

        ad?.showForLifecycle(
            activity = activity,
            lifecycleOwner = lifecycleOwner,
            maxLifeTimeSecond = interstitialTimeout,
            false,
        ) {
            // Forwards the lifecycle flag unchanged, on the main dispatcher.
            CoroutineScope(Dispatchers.Main).launch {
                action(it)
            }
        }
    }

    /*** Resolve final unitId with enable/validity/fallback*/
    fun resolveAdUnit(
        activity: Activity,
        forFallback: (String) -> String,
        enableKey: String?,
        logger: RemoteKeyLogger?,
        fallback: Runnable?,
    ): String? {
        val debug = ViewUtils.isAppDebuggable(activity)

        // Debuggable builds pass the remote id through forFallback, which the create methods bind
        // to a test-id mapper.
        val adUnit = if (debug) forFallback(RemoteConfigManager.getString(key)) else RemoteConfigManager.getString(key)

        val valid = isKeyValid(adUnit)

        if (!valid) {
            // An invalid id throws in debuggable builds. Other builds only log a warning and go on
            // to the checks below.
            if (debug) throw IllegalArgumentException("$adUnit is not valid for current network")

            Logger.instance.warn(message = "$adUnit is not valid key for current network")
        }

        // The purchase check runs after validation, so its log still records validity. It is the
        // only event logged with a leading true.
        if (CoreSharedPreferences.purchaseIsActive) {
            logger?.logRemoteKeyEvent(true, valid, null, isAdEnabled(enableKey))
            fallback?.run()
            return null
        }

        // An app-wide adUnitResolver picks the id itself; without one the validity and enable-key
        // checks below decide.
        val adUnitDefault = AdSettings.adUnitResolver?.invoke(RemoteConfigManager.getString(key))

        // The resolver receives the raw remote value, not the debug-mapped adUnit.
        if (adUnitDefault != null) {
            Logger.instance.info(message = "AdUnit resolved from outside adUnitResolver")

            return adUnitDefault
        }

        if (!valid) {
            logger?.logRemoteKeyEvent(false, valid, null, isAdEnabled(enableKey))

            fallback?.run()
            return null
        }

        // A disabled ad logs two events, and the second one reads the enable key again before the
        // fallback runs.
        if (!isAdEnabled(enableKey)) {
            logger?.logRemoteKeyEvent(false, true, null, false)

            logger?.logRemoteKeyEvent(false, valid, null, isAdEnabled(enableKey))
            fallback?.run()

            return null
        }

        // Reached only with no active purchase, a valid id and an enabled key. In debuggable
        // builds this is the mapped test id.
        return adUnit
    }

    fun createAppOpen(activity: Activity, enableKey: String?, fallback: Runnable?): BannerAd? {
        // Resolved with the app-open test id mapper.
        val id = resolveAdUnit(activity, testIdProvider::getAppOpenTestId, enableKey, null, fallback) ?: return null

        return adManager.appOpen(id)
    }

    /**
     * A null key is false. A key shorter than 3 characters is rejected without a remote read, so
     * "ab" gives false and logs the invalid-key message. Any other key returns its remote boolean.
     */
    fun isAdEnabled(enableKey: String?): Boolean {
        if (enableKey == null) return false

        return enableKey.takeIf { it.length >= 3 }?.let {
            if (RemoteConfigManager.getBoolean(it)) {
                true
            } else {
                Logger.instance.info(message = "Ad is not showing cause $it is false")

                false
            }
        } ?: run {
            Logger.instance.info(message = "Ad enable key is not valid key: $enableKey")

            false
        }
    }

    fun createNativeAd(activity: Activity, enableKey: String?, binder: AdBinder): NativeAd? {
        // With no logger and no fallback, a blocked native ad simply yields null.
        val id = resolveAdUnit(activity, testIdProvider::getNativeTestId, enableKey, null, null) ?: return null

        return adManager.nativeAd(id, binder)
    }

    fun createInterstitial(activity: Activity, enabledKey: String?, logger: RemoteKeyLogger?, fallback: Runnable?): AdHandle? {
        val id = resolveAdUnit(activity, testIdProvider::getInterstitialTestId, enabledKey, logger, fallback) ?: return null
        return adManager.interstitial(id)
    }

    /**
     * actionDismiss doubles as the fallback that resolveAdUnit runs when the ad is blocked.
     */
    fun createRewardedAd(activity: Activity, enableKey: String?, logger: RemoteKeyLogger?, actionDismiss: Runnable?): RewardedAd? {
        val id = resolveAdUnit(activity, testIdProvider::getRewardedTestId, enableKey, logger, actionDismiss) ?: return null

        return adManager.rewarded(id)
    }

    /**
     * result fires before binding, so it reports only whether a handle was created, not whether
     * the bound ad later appears.
     */
    fun loadNative(
        activity: Activity,
        viewRoot: LinearLayout?,
        binder: AdBinder,
        enableKey: String?,
        result: ((success: Boolean) -> Unit)? = null,
        style: (AdStyle.Builder.() -> Unit)? = null,
    ) {
        // The enable key is checked again at bind time, so a remote change between creation and
        // binding can still block the ad.
        // result tells whether the ad passed the purchase, validity and enable-key checks.
        createNativeAd(activity, enableKey, binder).also { result?.invoke(it != null) }?.bindToContainer(
            activity = activity,
            enable = { isAdEnabled(enableKey) },
            container = viewRoot,
            configure = style,
        )
    }

    /***
     * Convenience flows
     */

    /*** Show App Open and then start target activity*/
    fun showAppOpenThenStart(
        activity: Activity,
        lifecycleOwner: LifecycleOwner,
        enableKey: String?,
        tag: String?,
        target: Class<*>,
    ) {
        // The target starts only through the fallback. The fallback runs when the ad is blocked or
        // not shown, and ad.show also receives it.
        showAppOpenAdOrRun(
            activity = activity,
            lifecycleOwner = lifecycleOwner,
            enableKey = enableKey,
            adTag = tag,
            fallback = {
                startActivityAndFinish(activity, target)
            },
        )
    }

    fun showAppOpenAdOrRun(
        activity: Activity,
        lifecycleOwner: LifecycleOwner,
        enableKey: String?,
        adTag: String?,
        fallback: Runnable?,
    ) {
        val ad = createAppOpen(activity = activity, enableKey = enableKey, fallback = fallback)

        // Only this flow observes the lifecycle and uses appOpenTimeout.
        ad?.showForLifecycle(
            activity = activity,
            lifecycleOwner = lifecycleOwner,
            maxLifeTimeSecond = appOpenTimeout,
            shouldObserve = true,
        ) {
            // The enable key is checked again after the wait, so a remote switch-off during
            // loading skips the ad and runs the fallback.
            if (it && isAdEnabled(enableKey)) {
                ad.show(activity = activity, tag = adTag, fallback = fallback)
            } else {
                fallback?.run()
            }
        }
    }

    /*** Show Interstitial then start target activity*/
    fun showInterstitialThenStart(
        activity: Activity,
        lifecycleOwner: LifecycleOwner,
        enableKey: String?,
        tag: String?,
        target: Class<*>,
    ) {
        // This repeats startActivityAndFinish, because one Runnable is needed both as the fallback
        // and for the else branch.
        val fallback = Runnable {
            val carry = Intent(activity, target)
            val originExtras = activity.intent.extras
            originExtras?.let { carry.putExtras(it) }
            activity.startActivity(carry)
            activity.finish()
        }

        val ad = createInterstitial(activity, enableKey, null, fallback)

        ad?.showForLifecycle(activity, lifecycleOwner, interstitialTimeout, false) {
            if (it && isAdEnabled(enableKey)) {
                ad.show(activity, tag, fallback)
            } else {
                fallback.run()
            }
        }
    }

    /**
     * Copies the current launch extras into the new intent, so the target receives the same data,
     * then finishes the current activity.
     */
    private fun startActivityAndFinish(activity: Activity, target: Class<*>) {
        val carry = Intent(activity, target)
        val originExtras = activity.intent.extras
        originExtras?.let { carry.putExtras(it) }
        activity.startActivity(carry)
        activity.finish()
    }
}
