/*
 * Gates remote-config switches on purchase state. Preferences are initialised first so that a
 * stored purchase is seen.
 */
package com.helper.ads.library.core.utils

import ads.remote.RemoteConfigManager
import android.app.Activity

object RemoteFlags {
    /** Answers whether a remote-config switch is on for this user: always off once purchased. */
    fun check(activity: Activity, key: String?, block: (Boolean) -> Unit) {
        CoreSharedPreferences.tryInit(activity)
        block(!CoreSharedPreferences.purchaseIsActive && key != null && RemoteConfigManager.getBoolean(key))
    }
}
