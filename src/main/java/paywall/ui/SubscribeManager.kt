package paywall.ui

import ads.remote.RemoteConfigManager
import android.content.Context
import androidx.activity.ComponentActivity
import app.subscription.model.SubscribeResult
import app.subscription.model.SubscriptionStatus
import com.helper.ads.library.core.utils.CoreSharedPreferences

/**
 * Holds one adapter for the process, chosen by Factory.getOrCreate.
 */
class SubscribeManager private constructor(private val adapter: PaywallController<*>) {

    private var initialized = false
    /**
     * Must be set to true by the caller; until then openPaywallChecked skips the paywall and runs
     * completed.
     */
    var ready = false;


    fun cachePlacement(placementId: String?) {
        if (placementId == null) return
        val on = RemoteConfigManager.getBoolean("subscribe_enable")
        if (!on) return
        val id: String = RemoteConfigManager.getString(placementId)
        // A blank remote value means no placement is configured, so nothing is cached.
        if (!id.isBlank()) adapter.cachePlacement(id)
    }

    fun fetchUserInfo(
        context: Context, 
        callback: ((SubscribeResult<SubscriptionStatus>) -> Unit)? = null
    ) {
        val on = RemoteConfigManager.getBoolean("subscribe_enable")
        // With the remote switch off, the callback is never invoked.
        if (!on) return
        
        // Ensure SDK is initialized before fetching user info
        if (!initialized) {
            initSdk(context)
        }
        
        // Done before the adapter call, since it reads the stored preferences.
        CoreSharedPreferences.tryInit(context)
        adapter.getUserInfo(context) { result -> callback?.invoke(result) }
    }

    fun initSdk(context: Context) {
        val on = RemoteConfigManager.getBoolean("subscribe_enable")
        if (!on) return

        val key = RemoteConfigManager.getString("subscribe_api_key")
        adapter.init(context, key)
        // Set only after init returns, so a throwing init leaves initialized false and the next
        // call retries.
        initialized = true
    }

    /**
     * Passes the Adjust adid to the subscription provider.
     * Implementations may ignore the value.
     */
    fun setAdjustAdid(adid: String?) {
        adapter.onAdjustAdid(adid)
    }

    /**
     * Dispatches attribution delivered by Adjust to the subscription provider.
     * Implementations may ignore the payload if unsupported.
     */
    fun setAdjustAttribution(attrs: Any) {
        adapter.onAdjustAttributionChanged(attrs)
    }

    fun openPaywall(
        activity: ComponentActivity,
        placementIdKey: String,
        tag: String,
        completed: () -> Unit
    ) {
        openPaywallChecked(activity, placementIdKey, tag, onlyIfPro = false, completed)
    }

    fun openPaywallChecked(
        activity: ComponentActivity,
        placementIdKey: String,
        tag: String,
        onlyIfPro: Boolean,
        completed: (() -> Unit)?
    ) {
        CoreSharedPreferences.tryInit(activity)
        // With onlyIfPro true, an active purchase does not bypass the paywall.
        val showPurchased = !onlyIfPro && CoreSharedPreferences.purchaseIsActive
        if (showPurchased) {
            completed?.invoke()
            return
        }
        val on = RemoteConfigManager.getBoolean("subscribe_enable")
        if (!on) {
            // Unlike the other early exits, completed is not invoked here.
            return
        }

        // If not ready, skip the paywall and let the caller continue.
        if (!ready) {
            completed?.invoke()
            return
        }

        // Ensure the provider is initialized.
        if (!initialized) initSdk(activity)


        // The key is resolved through remote config; the resolved value, possibly blank, is passed
        // to the adapter as is.
        val raw = RemoteConfigManager.getString(placementIdKey)
        adapter.showUI(
            activity,
            raw,
            tag,
            completed
        )
    }

    /**
     * Lazily creates the shared [SubscribeManager].
     */
    companion object Factory {
        private var instance: SubscribeManager? = null

        /**
         * Synchronized so concurrent first calls build only one instance.
         */
        @Synchronized
        fun getOrCreate(): SubscribeManager {
            instance?.let { return it }

            fun tryLoadAdapter(className: String): PaywallController<*>? {
                return try {
                    val loader: ClassLoader? = Factory::class.java.classLoader
                    val clazz = loader?.loadClass(className)
                    val ctor = clazz?.getConstructor()
                    // Any failure to load, find a no-arg constructor or construct yields null
                    // rather than throwing.
                    val instance = if (loader != null && clazz != null && ctor != null) {
                        ctor.newInstance()
                    } else {
                        null
                    }
                    // A loaded class that is not a PaywallController is treated as unavailable.
                    instance as? PaywallController<*>
                } catch (e: Exception) {
                    // Likely ClassNotFoundException when adapter module is not on the classpath.
                    null
                }
            }

            // Try Adapty v3 first, then the promo adapter. If both unavailable, use internal no-op.
            val adapty = tryLoadAdapter("com.library.subscribeadaptyv3.AdaptySubscribe")
            val adaptyV2 = tryLoadAdapter("com.library.ads.subsadaptypromo.AdaptySubscribe")
            // Order sets priority: the v3 adapter wins when both are present.
            val selected = adapty ?: adaptyV2 ?: NoOpSubscribeProvider()

            // Fall back to the internal no-op if creating the manager throws.
            val mgr = try {
                SubscribeManager(selected)
            } catch (_: Exception) {
                SubscribeManager(NoOpSubscribeProvider())
            }
            instance = mgr
            return mgr
        }
    }
}
