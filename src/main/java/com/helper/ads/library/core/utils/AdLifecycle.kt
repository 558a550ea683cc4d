/*
 * Extension functions route ad requests from activities and fragments to
 * AdObserverHolder.AdDisplayManager. launchWhenResumed takes a context element and an action from
 * an AdLoaderExtensions builder. It cancels earlier coroutines tagged with that element's key,
 * then reruns the action each time the activity reaches RESUMED. Fragment variants resolve their
 * host activity and skip the call when it is missing or not alive. hasAdContext reports whether
 * any child coroutine of the context's Job carries one of the ad context keys.
 */
package com.helper.ads.library.core.utils

import ads.remote.ViewUtils
import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The block runs with the AdLoaderExtensions companion as receiver, so builders such as
 * bottomBannerContext and nativeContext can be called directly inside it.
 */
fun ComponentActivity.launchWhenResumed(block: AdLoaderExtensions.Companion.() -> Pair<CoroutineContext.Element, (Activity) -> Unit>): Job {
    val pair = AdLoaderExtensions.block()
    // Cancelling siblings with the same key first keeps one loader per ad kind; calling this twice
    // for a bottom banner leaves only the second coroutine running.
    lifecycleScope.coroutineContext.cancelChildrenWithKey(pair.first.key)
    return lifecycleScope.launch(pair.first) {
        // repeatOnLifecycle restarts the block on each return to RESUMED, so the ad action runs
        // again after every pause and resume.
        repeatOnLifecycle(Lifecycle.State.RESUMED) {
            pair.second(this@launchWhenResumed)
        }
    }
}

// Cancels the active child coroutines whose context carries the given key.
fun CoroutineContext.cancelChildrenWithKey(
    key: CoroutineContext.Key<*>
) {
    // Only direct children of the context's Job are examined; a context without a Job does
    // nothing.
    this[Job]?.children?.forEach { child ->
        if (child is CoroutineScope) {
            if (child.coroutineContext[key] != null) {
                if (child.isActive) child.cancel()
            }
        }
    }
}

fun ComponentActivity.showInterstitial(
    key: String?,
    tag: String?,
    runnable: Runnable?
) = AdObserverHolder.AdDisplayManager.showInterstitial(
    this,
    lifecycleOwner = this,
    key = key,
    tag = tag,
    runnable
)

fun Fragment.showInterstitial(
    key: String?,
    tag: String?,
    runnable: Runnable?
) {
    val activity: Activity? = activity
    // Nothing runs, not even the runnable, when the host activity is null or not alive.
    if (activity != null && ViewUtils.isActivityAlive(activity)) {
        AdObserverHolder.AdDisplayManager.showInterstitial(
            activity,
            lifecycleOwner = viewLifecycleOwner,
            key,
            tag,
            runnable
        )
    }
}

fun ComponentActivity.showAppOpenAdWithResult(
    key: String?,
    onCompleted: (Boolean) -> Unit
) {
    val adManager = AdObserverHolder.AdDisplayManager.getAdManager()
    // Without an ad manager the callback still fires with false, so the caller gets a result on
    // this path too.
    if (adManager != null) {
        adManager.showAppOpenAdWithResult(
            activity = this,
            lifecycleOwner = this,
            key,
            onCompleted
        )
    } else onCompleted(false)
}

fun ComponentActivity.showInterstitialWithCallback(
    key: String?,
    tag: String?,
    runnable: Runnable?
) = AdObserverHolder.AdDisplayManager.showInterstitialWithCallback(
    this,
    lifecycleOwner = this,
    key = key,
    tag,
    runnable
)

fun Fragment.showInterstitialWithCallback(
    key: String?,
    tag: String?,
    runnable: Runnable?
) {
    val activity: Activity? = activity
    if (activity != null && ViewUtils.isActivityAlive(activity)) {
        AdObserverHolder.AdDisplayManager.showInterstitialWithCallback(
            activity,
            lifecycleOwner = viewLifecycleOwner,
            key,
            tag,
            runnable
        )
    }
}

fun CoroutineContext.hasAdContext(): Boolean {
    // Fresh context instances are created only to read their keys, which are shared companion
    // objects; the result is false when there is no Job or no child matches.
    val keys = listOf(
        AdLoaderExtensions.Companion.DefaultAdContext().key,
        AdLoaderExtensions.Companion.NativeAdContext().key,
        AdLoaderExtensions.Companion.NativeBannerContext().key,
        AdLoaderExtensions.Companion.NativeBannerLargeContext().key,
        AdLoaderExtensions.Companion.NativeLargeContext().key
    )

    return this[Job]?.children?.any { child ->
        child is CoroutineScope && keys.any { key ->
            child.coroutineContext[key] != null
        }
    } == true
}
