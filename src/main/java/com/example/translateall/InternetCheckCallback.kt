/*
 * Acts on a connectivity check: online, it tells the activity and starts translation setup;
 * offline, it shows the no-internet dialog with a do-nothing callback plus a long toast.
 */
package com.example.translateall

import ads.remote.NoInternetDialogHelper
import android.widget.Toast
import core.R
import setup.TranslationSetup

class InternetCheckCallback(
    private val activity: TranslateNavigatorActivity
) : (Boolean) -> Unit {

    override fun invoke(isConnected: Boolean) {
        handleInternetCheck(isConnected)
    }

    private fun handleInternetCheck(isConnected: Boolean) {
        if (isConnected) {
            activity.onInternetAvailable()

            // Built from the application context, and a new one on every connected result.
            val setup = TranslationSetup(activity.applicationContext)
            setup.start(activity)

        } else {
            NoInternetDialogHelper.showNoInternetDialog(
                activity,
                NoOpBooleanCallback
            )
            Toast.makeText(
                activity.applicationContext,
                activity.getString(R.string.check_internet),
                Toast.LENGTH_LONG
            ).show()
        }
    }
}
