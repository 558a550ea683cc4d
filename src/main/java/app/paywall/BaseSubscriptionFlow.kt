package app.paywall

import app.subscription.BaseSubscriptionController
import com.adapty.models.AdaptyPaywall
import com.library.subscribeadaptyv3.AdaptySubscribe

/**
 * Базовый класс пейволов на Adapty: хранит ссылку на [AdaptySubscribe].
 */
abstract class BaseSubscriptionFlow(private val network: AdaptySubscribe) :
    BaseSubscriptionController<AdaptyPaywall>(network) {

    /**
     * Subclasses reach the AdaptySubscribe given to the constructor through this.
     */
    fun getNetwork(): AdaptySubscribe = network
}
