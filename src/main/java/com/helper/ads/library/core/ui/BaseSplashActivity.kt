/*
 * Runs the app's launch screen. On creation it hides the system bars, logs launch analytics,
 * updates stored open counters and starts a progress animation. It then runs a lifecycle coroutine
 * that starts consent, remote config and a minimum delay in parallel. Which of these it waits for
 * depends on whether a purchase is active and whether the subclass supplies a splash ad handler.
 * After subscription setup and the subclass post-init hooks, it routes to mainClass() when a
 * purchase is active. Otherwise it routes to firstScreenClass(), either directly or through the ad
 * handler.
 */
package com.helper.ads.library.core.ui

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import app.notify.NotificationController
import app.notify.NotificationPrefs
import app.rating.RatingSurveyDialog
import ads.remote.RemoteConfigManager
import ads.remote.ViewUtils
import ads.config.AdFactoryBase
import ads.config.AdsConfigProvider
import ads.api.SplashAdHandler
import ads.core.AdManagerCore
import paywall.ui.SubscribeManager
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.helper.ads.library.core.onboarding.BaseOnBoardingActivity
import com.helper.ads.library.core.utils.CoreSharedPreferences
import consent.ConsentManager
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import logging.Logger
import java.util.Date

abstract class BaseSplashActivity : AppCompatActivity() {

    abstract fun mainClass(): Class<*>
    abstract fun firstScreenClass(): Class<*>
    abstract fun splashAdHandler(): SplashAdHandler?

    private val adFactory: AdFactoryBase by lazy { AdsConfigProvider.getInstance() }

    /**
     * The animation stops at 98 so that 100 is reported only when a branch below explicitly
     * finishes. splashDurationMs() is read while this field initializes during base construction,
     * so an override must not depend on subclass fields, which are not yet set.
     */
    private val animator: ValueAnimator = ValueAnimator.ofInt(0, 98).apply {
        addUpdateListener { (it.animatedValue as? Int)?.let { onProgress(it) } }
        duration = splashDurationMs()
    }

    private fun splashBackgroundColor(): Int {
        // The resource color is passed as the default to ViewUtils.parseColorOrDefault together
        // with the "splash_background_color" key.
        val defaultColor = ContextCompat.getColor(this, splashBackgroundColorRes())
        return ViewUtils.parseColorOrDefault("splash_background_color", defaultColor)
    }

    protected open fun splashBackgroundColorRes(): Int = android.R.color.white

    private fun applyStatusBarColor(color: Int) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.setStatusBarColor(color)
    }

    protected open fun isInterstitialEnabled(): Boolean = false

    /**
     * The module key is chosen only when the remote "app_open_enabled" flag is true and the
     * launching intent carried from_module=true. A normal launch, or a launch with the flag false,
     * yields "app_open_enabled".
     */
    fun appOpenKey(): String = if (RemoteConfigManager.getBoolean("app_open_enabled") && intent.extras?.getBoolean("from_module") == true) {
        "app_open_enable_from_module"
    } else {
        "app_open_enabled"
    }

    /**
     * This is called only when a purchase is active, so any onboarding or tutorial screen is
     * skipped. Its start and end events are logged back to back with isPremium set.
     */
    private fun navigateToNext() {
        when {
            BaseOnBoardingActivity::class.java.isAssignableFrom(firstScreenClass()) -> {
                Firebase.analytics.logEvent(
                    "on_boarding_start",
                    bundleOf("isPremium" to true)
                )
                Firebase.analytics.logEvent(
                    "on_boarding_end",
                    bundleOf("isPremium" to true)
                )
            }

            BaseTutorialActivity::class.java.isAssignableFrom(firstScreenClass()) -> {
                Firebase.analytics.logEvent(
                    "tutorial_start",
                    bundleOf("isPremium" to true)
                )
                Firebase.analytics.logEvent(
                    "tutorial_end",
                    bundleOf("isPremium" to true)
                )
            }
        }

        // Inside apply, intent resolves to the activity's launching intent, so its extras are
        // forwarded to the main screen.
        startActivity(Intent(this, mainClass()).apply { intent.extras?.let { putExtras(it) } })
        CoreSharedPreferences.updateFirstSessionShowMain()
        // Finishing removes the splash from the back stack so Back cannot return to it.
        finish()
    }

    protected open fun splashDurationMs(): Long = 5000L
    protected open fun minimumDelayMs(): Long = 0L
    protected open fun onProgress(progress: Int) {}
    protected open fun onPostInit() {}
    protected open suspend fun awaitPostInit(purchaseActive: Boolean) {}

    /**
     * Logs the milliseconds between start and now under the given event name.
     */
    private fun logElapsed(name: String, start: Date) {
        Firebase.analytics.logEvent(
            name,
            bundleOf("time_ms" to (Date().time - start.time))
        )
    }

    protected open fun shouldSkipTutorial(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AdManagerCore.getInstance().initialize()
        RatingSurveyDialog.notifyRateCount(null) {}

        // These two calls let the splash draw under the system bars and hide them for a
        // full-screen look.
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        WindowInsetsControllerCompat(window, window.decorView).hide(WindowInsetsCompat.Type.systemBars())

        // The callback stays enabled and only logs, so Back is consumed and cannot leave the
        // splash.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Firebase.analytics.logEvent("SPLASH_BACK_PRESSED", null)
            }
        })

        Firebase.analytics.logEvent("SPLASH_PAGE_SEEN", null)

        // A missing extra yields -1, which falls into else and logs nothing.
        when (intent.getIntExtra("from_notif_type", -1)) {
            0 -> {
                Firebase.analytics.logEvent("APP_START_DEFAULT_NOTIF", null)
            }

            1 -> {
                Firebase.analytics.logEvent("APP_START_PERIODIC_NOTIF", null)
            }

            else -> {}
        }

        applyStatusBarColor(splashBackgroundColor())
        // Preferences are initialized before the open counter and first-session flags are written.
        CoreSharedPreferences.tryInit(this)
        CoreSharedPreferences.incrementAppOpenCount()
        CoreSharedPreferences.updateFirstSessionInSplash()

        animator.start()

        lifecycleScope.launch {
            // The deferred value is the Boolean passed to the consent callback.
            val consentDeferred = async {
                suspendCoroutine<Boolean> { continuation ->
                    Firebase.analytics.logEvent("CONSENT_START", null)
                    val start = Date()
                    ConsentManager.obtainConsent(this@BaseSplashActivity, false) {
                        logElapsed("CONSENT_INIT", start)
                        Firebase.analytics.logEvent("CONSENT_INIT_SUCCESS", null)
                        continuation.resume(it)
                    }
                }
            }

            // This resumes with true even when the fetch fails, so a failed fetch never blocks
            // startup; the outcome goes only to analytics.
            val remoteConfigDeferred = async {
                suspendCoroutine<Boolean> { continuation ->
                    val start = Date()
                    Firebase.analytics.logEvent("REMOTE_CONFIG_START", null)
                    RemoteConfigManager.fetch { isSuccess ->
                        logElapsed("REMOTE_CONFIG_INIT", start)
                        Firebase.analytics.logEvent(if (isSuccess) "REMOTE_CONFIG_SUCCESS" else "REMOTE_CONFIG_FAIL", null)
                        continuation.resume(true)
                    }
                }
            }

            adFactory.initAdMost(this@BaseSplashActivity) { }

            // The deferred completes once minimumDelayMs() has elapsed, and immediately with the
            // default of 0.
            val minimumDelayDeferred = async {
                delay(minimumDelayMs())
                suspendCoroutine<Unit> { it.resume(Unit) }
            }

            adFactory.tryNetworkInit(this@BaseSplashActivity)

            // With a purchase active, notifications are turned off and consent is never awaited.
            if (CoreSharedPreferences.purchaseIsActive) {
                NotificationController.setNotificationEnabled(this@BaseSplashActivity, false)
                NotificationPrefs.setEnabledAndRun(this@BaseSplashActivity, false)

                // When an ad handler exists, the minimum delay is not awaited, so startup timing
                // is left to the ad flow.
                if (splashAdHandler() == null) {
                    awaitAll(remoteConfigDeferred, minimumDelayDeferred)
                } else {
                    awaitAll(remoteConfigDeferred)
                }
            } else {
                if (splashAdHandler() == null) {
                    awaitAll(consentDeferred, remoteConfigDeferred, minimumDelayDeferred)
                } else {
                    awaitAll(consentDeferred, remoteConfigDeferred)
                }
            }

            SubscribeManager.getOrCreate().initSdk(this@BaseSplashActivity)

            // This child coroutine is not awaited; ad network readiness is only timed for
            // analytics while navigation continues.
            launch {
                val start = Date()
                adFactory.awaitAdNetwork()
                logElapsed("AD_NETWORK_INT", start)
            }

            // onPostInit() runs synchronously, then awaitPostInit suspends until the subclass is
            // done, receiving the current purchase state.
            onPostInit()

            Logger.log(null, "POST_INIT started")
            awaitPostInit(CoreSharedPreferences.purchaseIsActive)
            Logger.log(null, "POST_INIT completed")

            // The key is read after remote config has been awaited, so the remote flag reflects
            // the fetched values.
            val appOpenKey = appOpenKey()

            // The purchase flag is read again here, after subscription setup and post-init, which
            // may have changed it.
            if (CoreSharedPreferences.purchaseIsActive) {
                navigateToNext()
            } else {
                CoreSharedPreferences.tryInit(this@BaseSplashActivity)

                // With interstitials enabled, the ad is skipped when exactly one of first session
                // and skip tutorial is true. For example, a first session without skipping goes
                // straight to the first screen, while a later session without skipping goes
                // through the ad.
                if (isInterstitialEnabled()) {
                    // Go straight to the first screen without a splash ad in this case
                    if (CoreSharedPreferences.getIsFirstSession() xor shouldSkipTutorial()) {
                        animator.pause()
                        onProgress(100)
                        startActivity(Intent(this@BaseSplashActivity, firstScreenClass()).apply { intent.extras?.let { putExtras(it) } })
                        finish()
                    } else {
                        splashAdHandler().let {
                            when {
                                it != null -> {
                                    // The completion callback only finishes the progress display.
                                    // Opening firstScreenClass() is left to the handler's show
                                    // call, which receives that class.
                                    it.setCompleteCallback {
                                        animator.pause()
                                        onProgress(100)
                                    }
                                    it.show(this@BaseSplashActivity, appOpenKey, firstScreenClass())
                                }

                                else -> {
                                    // With no handler, the first screen opens directly with the
                                    // launching extras forwarded, and the splash finishes.
                                    animator.pause()
                                    onProgress(100)
                                    startActivity(Intent(this@BaseSplashActivity, firstScreenClass()).apply { intent.extras?.let { putExtras(it) } })
                                    finish()
                                }
                            }
                        }
                    }
                } else {
                    // With interstitials disabled, the ad handler is always tried, regardless of
                    // session state.
                    splashAdHandler().let {
                        when {
                            it != null -> {
                                it.setCompleteCallback {
                                    animator.pause()
                                    onProgress(100)
                                }
                                it.show(this@BaseSplashActivity, appOpenKey, firstScreenClass())
                            }

                            else -> {
                                // This fallback mirrors the no-handler branch above.
                                animator.pause()
                                onProgress(100)
                                startActivity(Intent(this@BaseSplashActivity, firstScreenClass()).apply { intent.extras?.let { putExtras(it) } })
                                finish()
                            }
                        }
                    }
                }
            }
        }
    }

    companion object
}
