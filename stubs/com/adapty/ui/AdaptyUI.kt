// Stand-in for AdaptyUI (io.adapty:android-sdk-ui, not served here): the paywall view is a plain
// panel with a Purchase, a Restore and a Close button that report to the listener as the SDK's
// view does. A purchase succeeds only while a test has granted access (Adapty.grantAccess).
package com.adapty.ui

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import com.adapty.Adapty
import com.adapty.errors.AdaptyError
import com.adapty.errors.AdaptyErrorCode
import com.adapty.models.AdaptyPaywall
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyPurchase
import com.adapty.models.AdaptyPurchaseResult
import com.adapty.ui.listeners.AdaptyUiDefaultEventListener
import com.adapty.ui.listeners.AdaptyUiTimerResolver
import com.adapty.utils.AdaptyResult
import com.adapty.utils.ResultCallback
import com.adapty.utils.TimeInterval

class AdaptyPaywallInsets private constructor(val top: Int, val bottom: Int) {
    companion object {
        fun vertical(top: Int, bottom: Int) = AdaptyPaywallInsets(top, bottom)
    }
}

object AdaptyUI {
    class LocalizedViewConfiguration internal constructor(val paywall: AdaptyPaywall)

    sealed class Action {
        object Close : Action()
        class OpenUrl(val url: String) : Action()
    }

    /**
     * Always succeeds and ignores the timeout, whereas the SDK loads the configuration over the
     * network and can report an error.
     */
    fun getViewConfiguration(paywall: AdaptyPaywall, loadTimeout: TimeInterval, callback: ResultCallback<LocalizedViewConfiguration>) {
        Handler(Looper.getMainLooper()).post { callback.onResult(AdaptyResult.Success(LocalizedViewConfiguration(paywall))) }
    }

    fun getPaywallView(
        activity: Activity,
        viewConfiguration: LocalizedViewConfiguration,
        products: List<AdaptyPaywallProduct>?,
        eventListener: AdaptyUiDefaultEventListener,
        insets: AdaptyPaywallInsets,
        timerResolver: AdaptyUiTimerResolver = AdaptyUiTimerResolver.DEFAULT,
    ): View = LinearLayout(activity).apply {
        orientation = LinearLayout.VERTICAL
        setBackgroundColor(Color.WHITE)
        setPadding(0, insets.top, 0, insets.bottom)
        fun button(text: String, onClick: () -> Unit) = addView(Button(activity).apply {
            this.text = text
            setOnClickListener { onClick() }
        })
        val product = products?.firstOrNull()
        if (product == null) {
            Handler(Looper.getMainLooper()).post {
                eventListener.onLoadingProductsFailure(AdaptyError("No products", AdaptyErrorCode.NO_PRODUCT_IDS_FOUND), activity)
            }
        } else {
            // No store purchase flow is started here, whereas the SDK's view runs Google Play
            // billing.
            button("Purchase") {
                val profile = Adapty.profile()
                val result = if (profile.accessLevels["premium"]?.isActive == true) {
                    AdaptyPurchaseResult.Success(profile, AdaptyPurchase("""{"productId":"${product.vendorProductId}","orderId":"GPA.local"}""", "local"))
                } else {
                    AdaptyPurchaseResult.UserCanceled
                }
                eventListener.onPurchaseFinished(result, product, activity)
            }
        }
        // Reports success with the current profile without asking the store, whereas the SDK's
        // restore can fail.
        button("Restore") { eventListener.onRestoreSuccess(Adapty.profile(), activity) }
        button("Close") { eventListener.onActionPerformed(Action.Close, activity) }
    }
}
