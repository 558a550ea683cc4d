/*
 * Gives tests an AdLoader that names two ad unit keys and ignores banner and native requests. Its
 * start helper prepares the app before registering that loader under the module ad keys. The steps
 * run in a fixed order: clear the debuggable flag, replace the remote values, initialise
 * RemoteConfigManager, then build ConfigKeys. That way the manager sees a release build with
 * exactly the given values.
 */
package ads.display

import ads.remote.AdLoader
import ads.remote.RemoteConfigManager
import android.app.Activity
import android.content.pm.ApplicationInfo
import android.widget.LinearLayout
import androidx.test.core.app.ApplicationProvider
import app.ads.DefaultConfig
import app.ads.applovin.AdUnit
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.helper.ads.library.core.utils.ConfigKeys

/** The home screen's part in the ad flows (MainActivity is an AdLoader): the ad units it names. */
class TestAdLoader : AdLoader {
    /**
     * These are keys, not unit ids: a test maps them to values through start's remote pairs, as
     * RewardedDialogFragmentTest does with "applovin_rewarded_id".
     */
    override val adConfig = AdUnit("applovin_interstitial_id")
    override val adConfigForPreview = AdUnit("applovin_rewarded_id")

    /**
     * Banner and native requests do nothing and never invoke their callback, so code waiting on
     * those callbacks gets no answer.
     */
    override fun showBanner(activity: Activity, bannerContainer: LinearLayout?, bannerId: String?, callback: ((Boolean) -> Unit)?) {}

    override fun loadNativeAd(activity: Activity, layout: LinearLayout?, adsType: NativeAdBase.AdType, adUnit: String?, callback: ((Boolean) -> Unit)?) {}

    companion object {
        /** A release build with remote config started, these remote values, and the home screen's keys. */
        fun start(vararg remote: Pair<String, String>) {
            val app = ApplicationProvider.getApplicationContext<android.app.Application>()
            // Only FLAG_DEBUGGABLE is cleared and the other flags are kept; outside debug, remote
            // values take precedence over defaults, as RemoteConfigManagerTest shows.
            app.applicationInfo.flags = app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE.inv()
            // Clearing before putAll replaces the values rather than merging them, so values left
            // by an earlier test in the same JVM are dropped.
            FirebaseRemoteConfig.getInstance().remoteValues.apply { clear(); putAll(remote) }
            RemoteConfigManager.init(app, DefaultConfig.defaults)
            ConfigKeys("module_banner_enable", "module_native_enable", "module_inters_enable", "module_rewarded_enable", TestAdLoader())
        }
    }
}
