/*
 * Application class that starts Firebase, remote config, Adjust and the splash helper in onCreate,
 * then builds an ad visibility controller fed by activity lifecycle events. It also answers
 * library requests for notifications, banners, native and rewarded ads and revenue logging. Every
 * banner or native request ends in one large native ad.
 */
package com.quadelix.writingassistant.keyboard

import ads.adjust.event.AdjustHelper
import ads.display.BaseAdUnit
import ads.display.NativeAdBase
import ads.remote.AdLoader
import ads.remote.AdImpressionLogger
import ads.remote.BannerShower
import ads.remote.InterstitialShower
import ads.remote.NoInternetDialogFragment
import ads.remote.NotificationController
import ads.remote.RemoteConfigManager
import ads.remote.StaticNotificationParams
import app.ads.BaseApplication
import app.ads.ColorResources
import app.ads.DefaultConfig
import app.ads.DrawableResources
import app.ads.config.AdLayoutIds
import app.rewarded.RewardedDialogFragment
import app.ads.applovin.AdUnit
import splash.SplashHelper
import ads.core.AdManagerCore
import com.helper.ads.library.core.utils.AdObserverHolder
import app.valtavo.AdVisibilityController
import app.valtavo.AdVisibilityOptions
import com.google.firebase.FirebaseApp
import androidx.core.content.ContextCompat
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.widget.LinearLayout
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.atomic.AtomicBoolean

class App : BaseApplication(), NotificationController,
    BannerShower, InterstitialShower, AdLoader {

    /**
     * The persistent notification uses the splash icon with the app's static notification title
     * and description strings.
     */
    override fun getNotificationParams() =
        StaticNotificationParams(
            DrawableResources.img_icon_splash,
            R.string.static_notif_title,
            R.string.static_notif_desc
        )

    /**
     * Created on first use and kept for the app's lifetime, so attachActivity checks isAdded on
     * the same instance each time.
     */
    val dialog: NoInternetDialogFragment by lazy { NoInternetDialogFragment() }

    override fun showBanner(activity: Activity, layout: LinearLayout?) {
        // Loads the large native ad into layout with layout id 420, the same id that onCreate
        // excludes from visibility handling. The block sets the CTA colour and a green accent.
        AdUnit("applovin_native_large_id").loadNative(
            activity,
            layout,
            AdLayoutIds(420),
            "app_native_enable"
        ) {
            setCtaColor(0)
            setAccentColor(ContextCompat.getColor(activity, ColorResources.green))
        }
    }

    // The ad units that MainActivity names, so a module screen started before home has them too.
    override val adConfig get() = AdUnit("applovin_interstitial_id")
    override val adConfigForPreview get() = AdUnit("applovin_rewarded_id")

    /**
     * Ignores the banner id and callback and shows the same large native ad.
     */
    override fun showBanner(activity: Activity, bannerContainer: LinearLayout?, bannerId: String?, callback: ((Boolean) -> Unit)?) =
        showBanner(activity, bannerContainer)

    /**
     * Ignores the ad type, unit and callback and also falls back to showBanner(activity, layout).
     */
    override fun loadNativeAd(activity: Activity, layout: LinearLayout?, adsType: NativeAdBase.AdType, adUnit: String?, callback: ((Boolean) -> Unit)?) =
        showBanner(activity, layout)

    override fun attachActivity(currentActivity: AppCompatActivity) {
        // The isAdded check keeps a repeated call from showing the already shown dialog again.
        if (!dialog.isAdded) {
            dialog.show(currentActivity.supportFragmentManager, null)
        }
    }

    override fun showAd(
        activity: ComponentActivity,
        bundle: Bundle?,
        tag: String,
        onCompleted: (Boolean) -> Unit
    ) {
        // The rewarded dialog needs a FragmentActivity host
        if (activity is FragmentActivity) {
            // A missing button text key yields 0. A null bundle passes null for both the URI
            // string and the button text.
            RewardedDialogFragment.show(
                activity,
                "module_rewarded_enable",
                bundle?.getString("bundle_key_uri_str"),
                bundle?.getInt("bundle_key_btn_text_res", 0),
                onCompleted
            )
        }
    }

    override fun setRevenue(revenue: Double) {
        // Each impression's revenue goes both to the impression logger and to Adjust with two
        // event tokens.
        AdImpressionLogger.logAdImpression(revenue)
        AdjustHelper.onImpression(revenue, "YOUR_ADJUST_EVENT_TOKEN_1",
            "YOUR_ADJUST_EVENT_TOKEN_2")
    }

    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        RemoteConfigManager.init(applicationContext, DefaultConfig.defaults)
        AdjustHelper.initialize(
            this,
            "YOUR_ADJUST_APP_TOKEN",
            MainActivity::class.java
        )
        SplashHelper.init(applicationContext, DrawableResources.img_icon_splash)

        // MainActivity and layout id 420 are excluded from the visibility controller's handling.
        val config = AdVisibilityOptions.Builder().run {
            excludedBinders {
                excludeActivity(MainActivity::class.java)
                add(AdLayoutIds(420))
            }
            build()
        }

        val adManager = AdVisibilityController(
            true,
            MainActivity::class.java,
            config
        )
        AdManagerCore.get().configure(0, true)
        // The ad observer until MainActivity's ConfigKeys makes MainActivity the observer.
        AdObserverHolder.setObserver(this)
        // Every full-screen ad shown through BaseAdUnit reports to the controller through this
        // shared callback.
        BaseAdUnit.sharedCallback = adManager::onFullscreenItemShowed
        // Activity events are forwarded only while MainActivity is alive
        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {

            // Held per callback object. It is true from MainActivity's creation until its
            // destruction.
            private val mainActivityCreated = AtomicBoolean(false)

            // A screen opened before MainActivity is dropped here. MainActivity itself gets
            // onMainActivityCreated and then the general onActivityCreated.
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                if (activity is MainActivity) {
                    mainActivityCreated.set(true)
                    adManager.onMainActivityCreated(activity)
                } else if (!mainActivityCreated.get()) {
                    return
                }
                adManager.onActivityCreated(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                // Clearing the flag after notifying the controller stops created and resumed
                // events of other activities until MainActivity is created again.
                if (activity is MainActivity) {
                    adManager.onMainActivityDestroyed(activity)
                    mainActivityCreated.set(false)
                }
            }

            override fun onActivityResumed(activity: Activity) {
                // Resumes are forwarded for every activity, MainActivity included, but only while
                // the flag is set.
                if (mainActivityCreated.get()) {
                    adManager.onActivityResumed(activity)
                }
            }

            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }
}
