package paywall.ui

import android.content.Context
import androidx.activity.ComponentActivity
import android.view.View
import app.subscription.BaseSubscriptionController
import app.subscription.model.SubscribeResult
import app.subscription.model.SubscriptionStatus

/**
 * A silent replacement used when no Adapty adapter is available.
 * It performs no network calls, does not start listeners, and invokes nothing.
 */
class NoOpSubscribeProvider : PaywallController<Void>() {

    override fun init(context: Context, subscribeAppId: String) { /* no-op */
    }

    /**
     * The placement id is ignored, and every call returns a fresh provider whose isAvailable is
     * always false, so callers can tell nothing will be shown.
     */
    override fun provideUI(placementId: String) = object : BaseSubscriptionController<Void>(this@NoOpSubscribeProvider) {
        // The view callback is never invoked, so a caller waiting on it will wait indefinitely.
        override suspend fun showPaywall(
            activity: ComponentActivity,
            paywallId: String,
            paywall: Void,
            products: List<*>,
            placementId: String,
            onViewCreated: (View?) -> Unit
        ) {
            // Silently do nothing
        }

        override fun isLoaded() = false
    }

    /**
     * The callback is never invoked here or in the two methods below.
     */
    override fun userInfo(context: Context, callback: (SubscribeResult<SubscriptionStatus>) -> Unit) { /* no-op */
    }

    override fun paywall(placementId: String, callback: (SubscribeResult<Void>) -> Unit) { /* no-op */
    }

    override fun paywallProduct(paywall: Void, callback: (SubscribeResult<List<*>>) -> Unit) {
        /* no-op */
    }

    override fun onAdjustAttributionChanged(attrs: Any) { /* no-op */
    }

    override fun onAdjustAdid(adid: String?) { /* no-op */
    }

}
