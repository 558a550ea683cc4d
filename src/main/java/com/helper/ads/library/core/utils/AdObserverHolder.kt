/*
 * Central dispatcher for ads: one stored AdLoader observer receives interstitial, banner and
 * native requests after shared gating. Each request first checks the purchase flag from
 * CoreSharedPreferences and the remote config boolean named by the key; interstitials also pass
 * ClickGuard first. Interstitials skipped for an active purchase, a disabled key or a missing
 * observer still run the caller's runnable. If the observer declines, its adConfig shows a
 * fallback. Until setObserver is called, banners and natives are silently dropped and
 * interstitials only run the runnable.
 */
package com.helper.ads.library.core.utils

import ads.display.AdManager
import ads.display.NativeAdBase
import logging.Logger
import ads.core.AdManagerCore
import ads.remote.AdLoader
import ads.remote.ClickGuard
import ads.remote.MenuClickLogger
import ads.remote.RemoteConfigManager
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner

abstract class AdObserverHolder {
    companion object AdDisplayManager {
        /**
         * Companion state shared process-wide; null until the first setObserver call and replaced
         * by each later one.
         */
        private var observer: AdLoader? = null

        fun setObserver(observer: AdLoader) {
            AdDisplayManager.observer = observer
        }

        /**
         * Returns the observer's preview manager only when the key passes isKeyEnabled; otherwise,
         * or with no observer, null.
         */
        fun getAdManagerForKey(key: String?): AdManager? {
            if (isKeyEnabled(key)) {
                return observer?.adConfigForPreview
            }
            return null
        }

        fun getAdManager(): AdManager? {
            return observer?.adConfigForPreview
        }

        fun isPurchaseActive(context: Context?): Boolean {
            // Initialises the preferences from the given context before the purchase flag is read.
            CoreSharedPreferences.tryInit(context)
            val result = CoreSharedPreferences.purchaseIsActive
            if (result) {
                Logger.info("CALLBACK", "not handled cause is Purchase active")
            }
            return result
        }

        fun isKeyEnabled(key: String?): Boolean {
            if (key == null) {
                return false
            }
            // Keys shorter than three characters are rejected before any remote config lookup:
            // "ab" returns false with a warning, and null returns false silently.
            if (key.length < 3) {
                Logger.warn("CALLBACK", "Ad enable key is not valid key: $key")
            } else if (!RemoteConfigManager.getBoolean(key)) {
                Logger.warn("CALLBACK", "Ad is not showing cause $key is false")
            } else {
                return true
            }
            return false
        }

        fun showInterstitial(
            activity: Activity,
            lifecycleOwner: LifecycleOwner,
            key: String?,
            tag: String?,
            runnable: Runnable?
        ) {
            // When ClickGuard refuses the click, the method returns without running the runnable,
            // so the caller's follow-up action is dropped too.
            if (!ClickGuard.allowListenerClick()) return
            if (isPurchaseActive(activity)) {
                MenuClickLogger(tag).logPremiumMenuClick()
                runnable?.run()
                return
            }

            if (!isKeyEnabled(key)) {
                runnable?.run()
                return
            }
            Logger.info("CALLBACK", "showInterstitial Send to Observer with ${tag?.let { "$it tag" } ?: ""}")
            if (observer == null) {
                runnable?.run()
                return
            }
            // A true result ends here with the runnable passed to the observer; otherwise the
            // fallback below shows an interstitial from adConfig with no lifecycle owner.
            if (observer?.showInterstitial(activity, lifecycleOwner, key, tag, runnable) == true) {
                return
            }
            Logger.info("CALLBACK", "showInterstitial observer not handled, showing default function with ${tag?.let { "$it tag" } ?: ""}")
            // A no-op runnable stands in for null, so the fallback always receives a runnable.
            observer?.adConfig?.showInterstitial(activity, null, key, tag, runnable ?: Runnable { noOp() })
        }

        private fun noOp() {}

        private fun onCallbackDone(runnable: Runnable?) {
            runnable?.run()
            // Runs after the caller's runnable and reports the ad as closed with View.VISIBLE.
            AdManagerCore.get().notifyAdClosed(View.VISIBLE, true)
        }

        fun showInterstitialWithCallback(
            activity: Activity,
            lifecycleOwner: LifecycleOwner,
            key: String?,
            tag: String?,
            runnable: Runnable?
        ) {
            val manager = AdManagerCore.get()
            var callback = runnable
            // Notify the ad manager once the caller's callback has run.
            if (manager.hasConfig() && manager.isActive()) {
                // The wrap is decided before the ClickGuard check, so it applies on every path
                // below, including the purchase and disabled-key early exits.
                callback = Runnable { onCallbackDone(runnable) }
            }
            if (!ClickGuard.allowListenerClick()) return
            if (isPurchaseActive(activity)) {
                MenuClickLogger(tag).logPremiumMenuClick()
                callback?.run()
                return
            }

            if (!isKeyEnabled(key)) {
                // Unlike showInterstitial, a disabled key here logs an ordinary menu click before
                // running the callback.
                MenuClickLogger(tag).logMenuClick()
                callback?.run()
                return
            }
            Logger.info("CALLBACK", "showInterstitial Send to Observer with ${tag?.let { "$it tag" } ?: ""}")
            if (observer == null) {
                callback?.run()
                return
            }
            if (observer?.showInterstitial(activity, lifecycleOwner, key, tag, callback) == true) {
                return
            }
            Logger.info("CALLBACK", "showInterstitial observer not handled, showing default function with ${tag?.let { "$it tag" } ?: ""}")
            observer?.adConfig?.showInterstitial(activity, null, key, tag, callback ?: Runnable { noOp() })
        }

        fun loadBottomBanner(activity: Activity, layout: LinearLayout?, key: String?, function: ((Boolean) -> Unit)?) {
            // Banners and natives have no fallback: with a purchase active, a disabled key or no
            // observer, nothing loads and function is not called.
            if (isPurchaseActive(activity)) return
            if (!isKeyEnabled(key)) return
            Logger.info("CALLBACK", "loadBottomBanner Send to Observer")
            observer?.showBanner(activity, layout, key, function)
        }

        fun loadNative(
            activity: Activity,
            layout: LinearLayout?,
            type: NativeAdBase.AdType,
            key: String?,
            function: ((Boolean) -> Unit)?
        ) {
            if (isPurchaseActive(activity)) return
            if (!isKeyEnabled(key)) return
            Logger.info("CALLBACK", "loadNative ${type.name} Send to Observer")
            observer?.loadNativeAd(activity, layout, type, key, function)
        }
    }
}
