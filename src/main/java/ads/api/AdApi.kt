/*
 * Declares the ad interfaces the app uses, which do not depend on any one network. AdHandle and
 * its subtypes wrap the full-screen calls of InterstitialAd under the manager's names. AdViewHost
 * covers ads that live inside a layout and whose visibility the screen controls. AdBinder
 * describes a native layout by its view ids and orders layouts by layout id, then by height.
 */
package ads.api

import ads.display.AdStyle
import android.app.Activity
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner

/** The view ids of one native-ad layout; two binders are the same when compareBinder gives 0. */
interface AdBinder : Comparable<AdBinder> {
    val height: Int
    fun getDownloadButtonId(): Int
    val exitTopIconId: Int?
    val adOptionsId: Int?
    val mediaContainerId: Int?
    val adContainerId: Int
    val adImageId: Int
    val adTitleId: Int
    val adDescriptionId: Int?
    val nativeAdLayoutId: Int
    /**
     * By default the padding, call-to-action and title views use the container id, the download
     * button id and the title id.
     */
    val paddingViewId: Int get() = adContainerId
    val ctaViewId: Int get() = getDownloadButtonId()
    val titleViewId: Int get() = adTitleId

    fun getBodyViewId(): Int? = adDescriptionId

    fun compareBinder(other: AdBinder): Int = compareTo(other)

    /**
     * Compares layout ids first and looks at height only when they tie. The same layout at heights
     * 50 and 90 gives a negative result, so the two are different binders.
     */
    override fun compareTo(other: AdBinder): Int =
        compareValuesBy(this, other, { it.nativeAdLayoutId }, { it.height })
}

/** A full-screen unit: load it (with a time limit), then show it once ready. */
interface InterstitialAd {
    fun showAd(activity: Activity, adUnit: String, onShown: Runnable?)

    fun loadAd(
        activity: Activity,
        lifecycleOwner: LifecycleOwner,
        timeoutMs: Long?,
        shouldObserve: Boolean,
        onCompleted: (Boolean) -> Unit,
    )

    fun showWithFrequencyCap(activity: Activity, frequency: Long, adUnit: String, onShown: Runnable?)
}

/** What AdManager hands out for a full-screen ad: the show calls in the manager's own words. */
interface AdHandle : InterstitialAd {
    /**
     * A null tag becomes an empty string before it reaches the network call.
     */
    fun show(activity: Activity, frequency: Long, tag: String?, fallback: Runnable?) =
        showWithFrequencyCap(activity, frequency, tag.orEmpty(), fallback)

    fun show(activity: Activity, tag: String?, fallback: Runnable?) = showAd(activity, tag.orEmpty(), fallback)

    /**
     * The limit arrives in seconds and is passed on in milliseconds, so 5 becomes 5000. A null
     * limit stays null.
     */
    fun showForLifecycle(
        activity: Activity,
        lifecycleOwner: LifecycleOwner,
        maxLifeTimeSecond: Long?,
        shouldObserve: Boolean,
        onCompleted: (Boolean) -> Unit,
    ) = loadAd(activity, lifecycleOwner, maxLifeTimeSecond?.times(1000L), shouldObserve, onCompleted)
}

interface BannerAd : AdHandle

interface RewardedAd : AdHandle {
    fun isRewarded(): Boolean = isRewardEarned()

    fun release() = clearReward()

    fun clearReward()

    fun isRewardEarned(): Boolean
}

/** A unit shown inside the screen's own layout (banner or native). */
interface AdViewHost {
    fun bindToContainer(
        activity: Activity,
        enable: () -> Boolean,
        container: LinearLayout?,
        configure: ((AdStyle.Builder) -> Unit)?,
    )

    fun setVisibility(visibility: Int)
}

interface BannerHandle : AdViewHost

interface NativeAd : AdViewHost {
    fun matches(target: AdBinder): Boolean
}
