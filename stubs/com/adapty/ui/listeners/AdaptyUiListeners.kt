// Stand-in for AdaptyUI's event listener base and timer resolver (io.adapty:android-sdk-ui, not
// served here). The default handling is the SDK's: Close finishes an activity host, others log.
package com.adapty.ui.listeners

import android.app.Activity
import android.content.Context
import android.util.Log
import com.adapty.errors.AdaptyError
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyProfile
import com.adapty.models.AdaptyPurchaseResult
import com.adapty.ui.AdaptyUI

fun interface AdaptyUiTimerResolver {
    fun timerEndAtDate(timerId: String): java.util.Date

    companion object {
        val DEFAULT = AdaptyUiTimerResolver { java.util.Date() }
    }
}

open class AdaptyUiDefaultEventListener {
    open fun onActionPerformed(action: AdaptyUI.Action, context: Context) {
        // Only Close is handled and OpenUrl does nothing here, whereas the SDK's default opens the
        // link.
        if (action is AdaptyUI.Action.Close) (context as? Activity)?.onBackPressed()
    }

    open fun onLoadingProductsFailure(error: AdaptyError, context: Context): Boolean = false

    open fun onPurchaseFinished(purchaseResult: AdaptyPurchaseResult, product: AdaptyPaywallProduct, context: Context) {
        Log.d("AdaptyUI", "purchase finished: $purchaseResult")
    }

    open fun onRestoreSuccess(profile: AdaptyProfile, context: Context) {
        Log.d("AdaptyUI", "restored: ${profile.accessLevels}")
    }
}
