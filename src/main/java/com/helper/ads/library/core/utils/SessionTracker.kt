/*
 * Logs one analytics event per home visit. Preferences are initialised first; otherwise the count
 * reads 0 and first_session reads true.
 */
package com.helper.ads.library.core.utils

import android.app.Activity
import androidx.core.os.bundleOf
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

object SessionTracker {
    /** Logs the home screen of this session, with the app-open count and the first-session flag. */
    fun track(activity: Activity) {
        CoreSharedPreferences.tryInit(activity)
        Firebase.analytics.logEvent(
            "session_home",
            bundleOf("app_open_count" to CoreSharedPreferences.appOpenCount, "first_session" to CoreSharedPreferences.getIsFirstSession()),
        )
    }
}
