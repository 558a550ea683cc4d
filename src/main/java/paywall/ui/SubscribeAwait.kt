/*
 * Turns a callback-style subscription request into a suspending call. It resumes with a Success,
 * or throws IllegalArgumentException carrying an Error's message.
 */
package paywall.ui

import kotlinx.coroutines.suspendCancellableCoroutine
import app.subscription.model.SubscribeResult
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Any other result kind resumes nothing, so the caller stays suspended until it is cancelled.
 */
suspend fun <C, T> awaitResult(
    controller: C,
    request: (C, (SubscribeResult<T>) -> Unit) -> Unit
): SubscribeResult<T> = suspendCancellableCoroutine { continuation ->
    request.invoke(controller) { result ->
        when (result) {
            is SubscribeResult.Success -> continuation.resume(result)
            is SubscribeResult.Error -> continuation.resumeWithException(IllegalArgumentException(result.message))
            else -> {}
        }
    }
}

/** One provider request as a suspending call; an error answer is thrown. */
suspend fun <T> PaywallController<*>.sendRequest(block: ((SubscribeResult<T>) -> Unit) -> Unit): SubscribeResult<T> =
    awaitResult(this) { _, callback -> block(callback) }
