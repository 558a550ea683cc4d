/*
 * Holds state in a process-wide object backed by one private preferences file. Until init runs,
 * pref is null: reads return their defaults (not purchased, first session, zero counts) and writes
 * are dropped.
 */
package com.helper.ads.library.core.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The ads core's own preferences: purchase state, first session, app-open and rate counts, and the
 * running count of full-screen ads shown. The purchase flag starts false and only
 * [setPurchaseState] (the paywall's purchase or restore result) changes it.
 */
object CoreSharedPreferences {
    var pref: SharedPreferences? = null
        private set

    private val fullscreenListeners = mutableListOf<(Int) -> Unit>()

    fun init(context: Context) {
        // The application context is stored, not the caller, so no activity is kept alive by this
        // object.
        pref = context.applicationContext.getSharedPreferences("ads_core_preferences", Context.MODE_PRIVATE)
    }

    fun tryInit(context: Context?) {
        // Only the first non-null context counts; later calls do nothing.
        if (pref == null && context != null) init(context)
    }

    val purchaseIsActive: Boolean
        get() = pref?.getBoolean("purchase_is_active", false) ?: false

    fun setPurchaseState(context: Context, isActive: Boolean) {
        tryInit(context)
        pref?.edit()?.putBoolean("purchase_is_active", isActive)?.apply()
    }

    /** True until a splash runs after the main screen has been shown once. */
    fun getIsFirstSession(): Boolean = pref?.getBoolean("is_first_session", true) ?: true

    fun updateFirstSessionInSplash() {
        // If the main screen was never marked as shown, this stores true. After
        // updateFirstSessionShowMain, the next splash stores false.
        pref?.edit()?.putBoolean("is_first_session", !(pref?.getBoolean("main_shown", false) ?: false))?.apply()
    }

    fun updateFirstSessionShowMain() {
        pref?.edit()?.putBoolean("main_shown", true)?.apply()
    }

    val appOpenCount: Int
        get() = pref?.getInt("app_open_count", 0) ?: 0

    fun incrementAppOpenCount() {
        // This reads the count and then writes it back plus one, e.g. 3 becomes 4.
        pref?.edit()?.putInt("app_open_count", appOpenCount + 1)?.apply()
    }

    /** The stars of the last rating given in the rate dialog, 0 when none. */
    fun getRateCount(): Int = pref?.getInt("rate_count", 0) ?: 0

    fun setRateCount(count: Int) {
        pref?.edit()?.putInt("rate_count", count)?.apply()
    }

    fun addFullscreenItemShowListener(listener: (Int) -> Unit) {
        fullscreenListeners.add(listener)
    }

    /** Counts one more full-screen ad shown and tells the listeners the new total. */
    fun onFullscreenItemShowed() {
        // Without preferences the total restarts at 1 each time, yet listeners are still told.
        val total = (pref?.getInt("fullscreen_show_count", 0) ?: 0) + 1
        pref?.edit()?.putInt("fullscreen_show_count", total)?.apply()
        fullscreenListeners.forEach { it(total) }
    }
}
