package app.subscription

import android.view.View
import androidx.activity.ComponentActivity
import paywall.ui.PaywallController

/**
 * One placement's paywall screen: [preload] fetches the paywall ahead of time; [show] fetches
 * what is missing, then builds the provider's view and hands it to [show]'s caller, returning
 * when the user leaves it.
 */
abstract class BaseSubscriptionController<P>(private val controller: PaywallController<P>) {
    open suspend fun loadPaywall(paywallId: String) {
        controller.getPaywall(paywallId)
    }

    abstract fun isLoaded(): Boolean

    abstract suspend fun showPaywall(
        activity: ComponentActivity,
        paywallId: String,
        paywall: P,
        products: List<*>,
        placementId: String,
        onViewCreated: (View?) -> Unit,
    )

    suspend fun preload(placement: String) {
        if (!isLoaded()) loadPaywall(placement)
    }

    suspend fun show(activity: ComponentActivity, placement: String, tag: String, onViewCreated: (View?) -> Unit) {
        val paywall = controller.getPaywall(placement)
        val products = controller.getProducts(placement, paywall)
        showPaywall(activity, placement, paywall, products, tag, onViewCreated)
    }
}
