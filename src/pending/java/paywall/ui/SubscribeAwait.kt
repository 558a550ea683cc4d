package paywall.ui

import kotlinx.coroutines.suspendCancellableCoroutine
import subscription.SubscribeResult
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

suspend fun awaitResult(
    controller: PaywallController<*>,
    request: (PaywallController<*>, (SubscribeResult) -> Unit) -> Unit
): SubscribeResult = suspendCancellableCoroutine { continuation ->
    request.invoke(controller) { result ->
        when (result) {
            is SubscribeResult.Success -> continuation.resume(result)
            is SubscribeResult.Error -> continuation.resumeWithException(IllegalArgumentException(result.message))
            else -> {}
        }
    }
}
