/*
 * Shows a paywall screen built by Adapty UI and suspends the caller until the user closes it,
 * restores purchases, or product loading fails. loadPaywall fetches the paywall through the
 * network and fills the view configuration cache, so showPaywall can reuse that configuration when
 * it builds the view. Listener callbacks derive premium access from the returned profile and pass
 * it to the network with updateUserInfo. Successful purchases also report receipt and price data
 * with the placement id.
 */
package app.paywall

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.Toast
import androidx.activity.ComponentActivity
import app.subscription.model.PurchaseData
import app.subscription.model.SubscribeResult
import app.subscription.model.SubscriptionStatus
import com.adapty.errors.AdaptyError
import com.adapty.models.AdaptyPaywall
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyProfile
import com.adapty.models.AdaptyPurchaseResult
import com.adapty.ui.AdaptyPaywallInsets
import com.adapty.ui.AdaptyUI
import com.adapty.ui.listeners.AdaptyUiDefaultEventListener
import com.adapty.ui.listeners.AdaptyUiTimerResolver
import com.library.subscribeadaptyv3.AdaptySubscribe
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import paywall.ui.sendRequest
import subscribe.R

class AdaptyUiProvider(
    network: AdaptySubscribe
) : BaseSubscriptionFlow(network) {

    private var loaded = false

    /**
     * The cache is not keyed by paywall. Once set, the same configuration is returned for any
     * paywall argument, and nothing in this class clears it.
     */
    private var cachedViewConfiguration: AdaptyUI.LocalizedViewConfiguration? = null

    /**
     * Runs the base loader first, then fetches the paywall by id so its view configuration is
     * requested ahead of showPaywall.
     */
    override suspend fun loadPaywall(paywallId: String) {
        super.loadPaywall(paywallId)
        val paywall = getNetwork().getPaywall(paywallId)
        fetchViewConfiguration(paywall)
    }

    override fun isLoaded(): Boolean {
        return loaded
    }

    override suspend fun showPaywall(
        activity: ComponentActivity,
        paywallId: String,
        paywall: AdaptyPaywall,
        products: List<*>,
        placementId: String,
        onViewCreated: (View?) -> Unit
    ) {
        // Returns at once from the cache when loadPaywall or an earlier show already fetched it.
        val viewConfig = fetchViewConfiguration(paywall)
        // Завершается, когда пользователь закрывает пейвол, восстанавливает покупки или продукты не загрузились
        suspendCancellableCoroutine<Unit> { continuation ->
            val listener = object : AdaptyUiDefaultEventListener() {
                override fun onActionPerformed(action: AdaptyUI.Action, context: Context) {
                    // Only Close ends the suspension; every other action gets the parent
                    // listener's default handling. The isCompleted check keeps a repeated close
                    // from resuming twice.
                    if (action is AdaptyUI.Action.Close) {
                        if (!continuation.isCompleted) continuation.resume(Unit)
                    } else {
                        super.onActionPerformed(action, context)
                    }
                }

                // Ends the suspension so the caller returns even though no products could be
                // shown.
                override fun onLoadingProductsFailure(error: AdaptyError, context: Context): Boolean {
                    continuation.resume(Unit)
                    return false
                }

                override fun onPurchaseFinished(
                    purchaseResult: AdaptyPurchaseResult,
                    product: AdaptyPaywallProduct,
                    context: Context
                ) {
                    if (purchaseResult is AdaptyPurchaseResult.Success) {
                        // Access is true only when a level keyed "premium" exists and is active. A
                        // missing level gives null, which is not equal to true, so access is
                        // false.
                        val hasAccess = purchaseResult.profile.accessLevels["premium"]?.isActive == true
                        getNetwork()
                            .updateUserInfo(
                                activity,
                                SubscriptionStatus(hasAccess, purchaseResult.profile.customerUserId)
                            )
                        // Receipt data is sent only when the result carries a purchase. The price
                        // amount is converted to Double alongside its currency code.
                        purchaseResult.purchase?.let { purchase ->
                            getNetwork().onPurchaseSuccess(
                                context,
                                product.productDetails,
                                PurchaseData(
                                    purchase.originalJson,
                                    purchase.signature,
                                    product.price.amount.toDouble(),
                                    product.price.currencyCode
                                ),
                                placementId
                            )
                        }
                    }
                    // The parent handling runs for every purchase result, after the updates above.
                    // A purchase does not resume the coroutine, so the screen stays until it is
                    // closed.
                    super.onPurchaseFinished(purchaseResult, product, context)
                }

                override fun onRestoreSuccess(profile: AdaptyProfile, context: Context) {
                    val hasAccess = profile.accessLevels["premium"]?.isActive == true
                    val message = if (hasAccess) {
                        R.string.library_core_subs_restored
                    } else {
                        R.string.library_core_subs_not_found
                    }
                    Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
                    getNetwork()
                        .updateUserInfo(activity, SubscriptionStatus(hasAccess, profile.customerUserId))
                    super.onRestoreSuccess(profile, context)
                    // Resumes only after the toast and the status update, so the caller sees the
                    // restored state.
                    if (!continuation.isCompleted) continuation.resume(Unit)
                }
            }

            // Converts 32 dp to pixels for the screen density; at density 2.625 this gives 84 px.
            // The bottom inset is twice that value.
            val verticalInset = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                32f,
                activity.resources.displayMetrics
            ).toInt()

            val paywallView = AdaptyUI.getPaywallView(
                activity,
                viewConfig,
                products.filterIsInstance<AdaptyPaywallProduct>(),
                listener,
                AdaptyPaywallInsets.vertical(verticalInset, verticalInset * 2),
                timerResolver = AdaptyUiTimerResolver.DEFAULT
            )
            // The coroutine stays suspended after this call and resumes only from the listener
            // callbacks above.
            onViewCreated(paywallView)
        }
    }

    private suspend fun fetchViewConfiguration(paywall: AdaptyPaywall): AdaptyUI.LocalizedViewConfiguration {
        cachedViewConfiguration?.let { return it }
        val result =
            getNetwork().sendRequest<AdaptyUI.LocalizedViewConfiguration> {
                getNetwork().adaptyViewConfig(paywall, it)
            }
        // Stores the unwrapped configuration in the cache before returning it, so later calls skip
        // the request.
        return (result as SubscribeResult.Success).data.also { cachedViewConfiguration = it }
    }
}
