/*
 * Runs the onboarding flow. onCreate first decides whether to skip straight to the next screen. If
 * it doesn't skip, it builds a FrameLayout that holds the ViewPager2 and lets the subclass add its
 * own views and page adapter. Scroll progress reaches each page through the PageCallback kept as
 * that page view's tag. Each page selection goes to the subclass hook, together with the ad state
 * at that moment. When the interstitial request reports back, adReady records the result and calls
 * onAdReady; the subclass then calls showInterstitialThenFinish, which shows the ad only if it
 * loaded and otherwise goes straight to openNext.
 */
package com.helper.ads.library.core.onboarding

import ads.api.AdHandle
import ads.display.AdManager
import ads.remote.RemoteConfigManager
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import app.onboarding.OnboardingConfig
import app.onboarding.PageCallback
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.helper.ads.library.core.utils.CoreSharedPreferences
import interstitial.InterstitialFlow
import paywall.ui.SubscribeManager

/**
 * The onboarding pager with the subclass's controls laid over it. While the pages are shown the
 * paywall of [getAdPlacement] and the closing interstitial are loaded; [showInterstitialThenFinish]
 * shows the interstitial and opens the next screen.
 * The first session skips the onboarding only when [canSkipForFirstSession] allows it; later
 * sessions show it again only while the remote "on_boarding_launch_mode" is "always".
 */
abstract class BaseOnBoardingActivity : AppCompatActivity() {

    abstract fun getAdManager(): AdManager
    abstract fun initViews()
    abstract fun createPagesAdapter(): OnboardingConfig
    abstract fun getNextActivityClass(): Class<*>
    open fun canSkipForFirstSession(): Boolean = false
    open fun onAdReady() {}
    open fun onPageSelected(position: Int, isLastPage: Boolean, isAdReady: Boolean) {}
    open fun getAdPlacement(): String? = null

    lateinit var pager: ViewPager2
        private set
    private lateinit var content: FrameLayout
    private var interstitial: AdHandle? = null
    private var adLoaded = false

    /** True once the interstitial has loaded or has been given up, so the user can go on. */
    var isAdShown = false
        private set

    /**
     * Inflates a subclass binding into the root frame, attached, so it sits above the pager that
     * was added first. content is only set inside onCreate, so call this from initViews or later.
     */
    fun <VB : ViewBinding> inflateContent(inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB): VB =
        inflate(layoutInflater, content, true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run first: without preferences, getIsFirstSession reads true, so every launch
        // would count as the first.
        CoreSharedPreferences.tryInit(this)
        // For example, a later session whose remote value is "once" skips, while "always" keeps
        // the onboarding.
        val skip = if (CoreSharedPreferences.getIsFirstSession()) canSkipForFirstSession()
        else RemoteConfigManager.getString("on_boarding_launch_mode") != "always"
        if (skip) {
            startActivity(Intent(this, getNextActivityClass()))
            finish()
            return
        }
        Firebase.analytics.logEvent("on_boarding_start", bundleOf("isPremium" to false))
        SubscribeManager.getOrCreate().cachePlacement(getAdPlacement())
        pager = ViewPager2(this)
        content = FrameLayout(this).apply { addView(pager) }
        setContentView(content)
        val config = createPagesAdapter()
        pager.adapter = config.adapter
        // Pages whose tag is not a PageCallback are ignored by the transformer, not cast.
        pager.setPageTransformer { page, position -> (page.tag as? PageCallback)?.onProgress(position) }
        initViews()
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // isAdShown is read at each selection, so a page chosen before the ad reports back
                // gets false.
                this@BaseOnBoardingActivity.onPageSelected(position, config.isLastPage(position), isAdShown)
            }
        })
        val manager = getAdManager()
        interstitial = manager.createInterstitial(this, "app_inters_enable", null, null)
        val ad = interstitial
        // With no interstitial handle the user is released at once through adReady(false);
        // otherwise the callback's boolean becomes adLoaded.
        if (ad == null) {
            adReady(false)
        } else {
            ad.showForLifecycle(this, this, manager.interstitialTimeout, false) { adReady(it) }
        }
    }

    private fun adReady(loaded: Boolean) {
        adLoaded = loaded
        isAdShown = true
        onAdReady()
    }

    fun showInterstitialThenFinish(showAd: Boolean) {
        Firebase.analytics.logEvent("on_boarding_end", bundleOf("isPremium" to false))
        val ad = interstitial
        // All three must hold. If showAd is false, the load failed or there is no handle, the next
        // screen opens without an ad and the extra reports false.
        if (showAd && adLoaded && ad != null) {
            ad.show(this, "onboarding") { openNext(true) }
        } else {
            openNext(false)
        }
    }

    private fun openNext(adShown: Boolean) {
        // finish keeps the onboarding out of the back stack.
        startActivity(Intent(this, getNextActivityClass()).putExtra(InterstitialFlow.EXTRA_SHOWN, adShown))
        finish()
    }
}
