/*
 * Shared base for a paywall backend. Subclasses supply the callback-based fetch, UI and
 * user-status methods, and this class caches paywalls, products and UI controllers per placement
 * and shows a paywall over an activity. showUI puts a container with a loading view on the
 * window's decor view, then launches a lifecycle-scoped job that registers a back handler, arms a
 * timeout and asks the placement's UI controller to show. The job's completion handler removes the
 * container, logs the outcome and calls onDismiss. The job reference and the isShown and
 * toastShown flags are shared with the callbacks through closures.
 */
package paywall.ui

import ads.config.AdsConfigProvider
import consent.ConsentDialogs
import consent.PrivacySettings
import ads.core.AdManagerCore
import app.subscription.BaseSubscriptionController
import app.subscription.model.PurchaseData
import app.subscription.model.SubscribeResult
import app.subscription.model.SubscriptionStatus
import ads.remote.RemoteConfigManager
import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.android.billingclient.api.ProductDetails
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.helper.ads.library.core.utils.CoreSharedPreferences
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import subscribe.R

abstract class PaywallController<P> {
    class PaywallTimeoutException : CancellationException()

    private val _paywallInMemoryMap = mutableMapOf<String, Any>()
    private val _productInMemoryMap = mutableMapOf<String, List<Any>>()
    private val _subscribeUIInMemoryMap = mutableMapOf<String, BaseSubscriptionController<P>>()
    private var _purchaseListener: ((ProductDetails) -> Unit) = {}

    abstract fun init(context: Context, key: String)
    abstract fun onAdjustAdid(adid: String?)
    abstract fun paywall(placement: String, callback: (SubscribeResult<P>) -> Unit)
    abstract fun paywallProduct(product: P, callback: (SubscribeResult<List<*>>) -> Unit)
    abstract fun provideUI(placement: String): BaseSubscriptionController<P>
    abstract fun userInfo(context: Context, callback: (SubscribeResult<SubscriptionStatus>) -> Unit)
    abstract fun onAdjustAttributionChanged(attribution: Any)

    /**
     * Binds a placement into a function value so that paywall can be handed to awaitResult;
     * PaywallProductSender does the same for paywallProduct.
     */
    private class PaywallSender<P>(private val placement: String) : (PaywallController<P>, (SubscribeResult<P>) -> Unit) -> Unit {
        override fun invoke(paywallController: PaywallController<P>, callback: (SubscribeResult<P>) -> Unit) =
            paywallController.paywall(placement, callback)
    }

    private class PaywallProductSender<P>(private val product: P) : (PaywallController<P>, (SubscribeResult<List<*>>) -> Unit) -> Unit {
        override fun invoke(paywallController: PaywallController<P>, callback: (SubscribeResult<List<*>>) -> Unit) =
            paywallController.paywallProduct(product, callback)
    }

    /**
     * The first call for a placement creates a controller through provideUI, and later calls reuse
     * it until one of the clear methods empties the map.
     */
    fun getSubscribeUI(placement: String): BaseSubscriptionController<P> {
        return _subscribeUIInMemoryMap.getOrPut(placement) {
            provideUI(placement)
        }
    }

    fun cachePlacement(placementId: String) {
        // Runs in a new scope on the Default dispatcher, not tied to any lifecycle, and
        // CacheExceptionHandler drops any failure. provideUI is called directly, so the preloaded
        // controller is not stored in the UI map.
        CoroutineScope(Dispatchers.Default).launch(CacheExceptionHandler()) {
            provideUI(placementId).preload(placementId)
        }
    }

    class CacheExceptionHandler:
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            return
        }
    }

    fun clearInMemoryCache() {
        _paywallInMemoryMap.clear()
        _productInMemoryMap.clear()
        _subscribeUIInMemoryMap.clear()
    }

    /**
     * Unlike clearInMemoryCache, keeps cached paywalls and products.
     */
    fun clearUIMemoryCache() {
        _subscribeUIInMemoryMap.clear()
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun getPaywall(placement: String): P =
        _paywallInMemoryMap.getOrPut(placement) {
            // Only a Success result is stored; any other result makes the cast throw, so nothing
            // is cached and the next call fetches again.
            awaitResult(this, PaywallSender(placement))
                .let { (it as SubscribeResult.Success).data as Any }
        } as P

    /**
     * The cache key is the placement alone, so a later call with a different paywall for the same
     * placement returns the first list. Null entries are removed before caching.
     */
    suspend fun getProducts(placement: String, paywall: P): List<Any> =
        _productInMemoryMap.getOrPut(placement) {
            awaitResult(this, PaywallProductSender(paywall))
                .let { (it as SubscribeResult.Success).data.filterNotNull() }
        }

    fun getUserInfo(context: Context, callback: (SubscribeResult<SubscriptionStatus>) -> Unit) {
        // A successful status is applied through updateUserInfo before the caller's callback runs.
        // Errors are passed on unchanged.
        userInfo(context) { result ->
            when (result) {
                is SubscribeResult.Success -> updateUserInfo(context, result.data)
                is SubscribeResult.Error -> {}
            }
            callback(result)
        }
    }

    fun onPurchaseSuccess(
        context: Context,
        details: ProductDetails,
        purchaseData: PurchaseData,
        debugMessage: String?,
    ) {
        AdsConfigProvider.getInstance().onSubscription(purchaseData, debugMessage ?: "")
        _purchaseListener(details)
    }

    fun setPurchaseListener(listener: ((ProductDetails) -> Unit)) {
        // Replaces any earlier listener; until set, purchases notify a no-op.
        _purchaseListener = listener
    }

    fun showUI(
        activity: ComponentActivity,
        placementId: String,
        tag: String,
        onDismiss: (() -> Unit)?
    ) {
        Firebase.analytics.logEvent("ADAPTY_SHOW_REQUEST", null)

        // With force false, the style fills only attributes the theme does not already define,
        // including the loading layout attribute read by inflateLoadingView.
        activity.theme.applyStyle(R.style.SubscribeStyle, false)

        val container = createSubscribeContainer(activity)
        val loadingView = inflateLoadingView(activity, container)

        // If the decor view is not a FrameLayout, container and loadingView are null and nothing
        // is drawn, but the job below still runs.
        container?.apply {
            addView(loadingView, 0)
            val decor = activity.window.decorView as? FrameLayout
            decor?.addView(this)
        }

        // A holder is used so that the close button, the back callback and the timeout can reach
        // the job, which is only assigned below.
        val job = Ref.ObjectRef<Job?>()

        var isShown = false
        var toastShown = false

        fun onCloseClicked(view: View) {
            // Passing true cancels with PaywallTimeoutException, so a manual close is logged as a
            // timeout.
            loadingResult(true, job)
        }

        // The lambdas read the local flags at call time, so the callback sees later changes made
        // by the show and completion code.
        val doubleBackCallback = DoubleBackCallback(job, { isShown }, { toastShown }, { toastShown = true }, activity)

        job.element = activity.lifecycleScope.launch(ShowExceptionHandler()) {
            loadingView?.findViewById<View>(R.id.close)?.setOnClickListener { onCloseClicked(it) }

            // Register the back handler once the activity is resumed
            launch {
                // Suspends until the activity is resumed before adding the callback, and is
                // cancelled along with the parent job.
                activity.lifecycle.withResumed {
                    activity.onBackPressedDispatcher.addCallback(doubleBackCallback)
                }
            }

            // Backstop: cancel using job reference if paywall doesn't load in time
            launch {
                val timeout = RemoteConfigManager.getLong("paywall_loading_timeout")
                // The remote value is in seconds, so 3 gives 3000 ms; a value of 0 or below falls
                // back to 5000 ms.
                val timeoutMillis = if (timeout > 0) timeout * 1000 else 5000L
                delay(timeoutMillis)
                // isShown is set only by ShowResultCallback, so once the paywall view has arrived
                // the timeout does nothing.
                if (!isShown) {
                    loadingResult(true, job)
                }
            }

            getSubscribeUI(placementId).show(
                activity,
                placementId,
                tag,
                ShowResultCallback(loadingView, { isShown = it }, container)
            )
            // When show returns, the job cancels itself without the timeout exception, which also
            // stops the pending timeout child. The completion handler then logs nothing.
            loadingResult(false, job)
        }

        // Registered after launch; if the job has already finished, the handler runs at once.
        job.element!!.invokeOnCompletion(
            ShowCompletionHandler(container, activity, doubleBackCallback, onDismiss, { isShown = it })
        )
    }

    private fun createSubscribeContainer(activity: ComponentActivity): FrameLayout? {
        val decorView = activity.window.decorView as? FrameLayout ?: return null
        // Inflating against the decor view with attachToRoot false gives the container matching
        // layout params without adding it; showUI adds it itself.
        return activity.layoutInflater.inflate(
            R.layout.view_subscribe_container,
            decorView,
            false
        ) as FrameLayout
    }

    private fun inflateLoadingView(
        activity: ComponentActivity,
        container: FrameLayout?,
    ): View? {
        container ?: return null
        val tv = TypedValue()
        activity.theme.resolveAttribute(R.attr.subscribeLoading_layout, tv, true)
        @LayoutRes
        val id = tv.resourceId
        // The layout resource comes from the subscribeLoading_layout theme attribute.
        return LayoutInflater.from(container.context).inflate(id, container, false)
    }

    class ShowExceptionHandler:
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            return
        }
    }

    private fun loadingResult(failed: Boolean, job: Ref.ObjectRef<Job?>) {
        // Jobs that are no longer active are left alone, so a late timeout or close after
        // completion has no effect.
        if (job.element?.isActive == true) {
            if (failed) job.element?.cancel(PaywallTimeoutException())
            else job.element?.cancel()
        }
    }

    /**
     * While loading, the first back press shows a toast and the second cancels the show; after the
     * paywall is shown, each press cancels. When the job is not active, presses are consumed and
     * ignored.
     */
    class DoubleBackCallback(
        private val job: Ref.ObjectRef<Job?>,
        private val getIsShown: () -> Boolean,
        private val getToastShown: () -> Boolean,
        private val onToastShown: () -> Unit,
        private val activity: ComponentActivity,
    ) : OnBackPressedCallback(true) {
        @Suppress("UnexpectedBackPattern")
        override fun handleOnBackPressed() {
            if (job.element?.isActive != true) return

            if (!getIsShown() && !getToastShown()) {
                Toast.makeText(activity, R.string.library_core_paywall_double_back_pressed, Toast.LENGTH_SHORT).show()
                onToastShown()
            } else {
                job.element?.cancel()
            }
        }
    }

    /**
     * The paywall view goes in at index 0, below other children, and the loading view is removed.
     * Marking the show as done disables the timeout and makes a single back press cancel.
     */
    class ShowResultCallback(
        private val loadingView: View?,
        private val setIsShown: (Boolean) -> Unit,
        private val container: FrameLayout?,
    ) : (View?) -> Unit {
        override fun invoke(view: View?) {
            if (view != null) {
                container?.addView(view, 0)
            }
            if (loadingView != null) {
                container?.removeView(loadingView)
            }
            Firebase.analytics.logEvent("ADAPTY_SHOW_SUCCESS", null)
            setIsShown(true)
        }
    }

    class ShowCompletionHandler(
        private val container: FrameLayout?,
        private val activity: ComponentActivity,
        private val doubleBackCallback: DoubleBackCallback,
        private val onDismiss: (() -> Unit)?,
        private val setIsShown: (Boolean) -> Unit,
    ) : (Throwable?) -> Unit {
        override fun invoke(error: Throwable?) {
            // If no container was created, looks one up in the decor view by id.
            val container = container
                ?: activity.window.decorView.findViewById<FrameLayout>(R.id.container)
            container?.let {
                (it.parent as? FrameLayout)?.removeView(it)
            }
            if (error != null) {
                when (error) {
                    is PaywallTimeoutException -> {
                        Firebase.analytics.logEvent("ADAPTY_SHOW_TIMEOUT", null)
                    }
                    is CancellationException -> {}
                    else -> {
                        Firebase.analytics.logEvent("ADAPTY_SHOW_FAIL", null)
                    }
                }
            }
            // Disabling the callback hands later back presses back to the activity.
            doubleBackCallback.isEnabled = false
            onDismiss?.invoke()
            setIsShown(false)
        }
    }

    fun updateUserInfo(context: Context, userInfo: SubscriptionStatus) {
        // The purchase flag is always saved. The remaining consent and ad updates run only for a
        // purchased user, and a non-purchased status reverses none of them.
        CoreSharedPreferences.setPurchaseState(context, userInfo.isPurchased)

        if (userInfo.isPurchased) {
            CoreSharedPreferences.tryInit(context)
            PrivacySettings.updateCollectConsent(context, false)
            ConsentDialogs.setRequestAdCollectShow(context, false)
            AdManagerCore.getInstance().setVisibility(8, true)
            AdManagerCore.getInstance().updateAdsState()
        }
    }
}
