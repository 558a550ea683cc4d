package paywall.ui

import android.content.Context
import androidx.activity.ComponentActivity
import provider.UiProvider
import subscription.SubscribeResult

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
    override fun provideUI(placementId: String) = object : UiProvider<Void>(this@NoOpSubscribeProvider) {
        override suspend fun prepare(productId: String) { /* no-op */
        }

        // The callback is never invoked, so a caller waiting on it will wait indefinitely.
        override suspend fun show(
            activity: ComponentActivity,
            productId: String,
            paywall: Void?,
            extraParams: List<IntentParameter>?,
            onboardingPopup: String?,
            callback: ((SubscribeResult) -> Unit)?
        ) {
            // Silently do nothing
        }

        override fun isAvailable() = false
    }

    /**
     * The callback is never invoked here or in the two methods below.
     */
    override fun userInfo(context: Context, callback: (SubscribeResult) -> Unit) { /* no-op */
    }

    override fun paywall(placementId: String, callback: (SubscribeResult) -> Unit) { /* no-op */
    }

    override fun paywallProduct(paywall: Void, callback: (SubscribeResult) -> Unit) {
        /* no-op */
    }

    override fun onAdjustAttributionChanged(attrs: Any) { /* no-op */
    }

    override fun onAdjustAdid(adid: String?) { /* no-op */
    }

}
