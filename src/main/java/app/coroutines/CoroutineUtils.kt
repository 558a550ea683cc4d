@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutines

import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Runs the block on the current thread inside the completion's thread context and
 * resumes the completion directly unless the block suspends.
 */
fun <R, T> (suspend R.() -> T).startCoroutine(
    receiver: R, completion: Continuation<T>
) {
    val actualCompletion = probeCoroutineCreated(completion)
    var completionResult: Any?
    try {
        val ctx = completion.context
        // Installs the completion's thread-context elements only for the synchronous part; the
        // finally restores them even when the block throws.
        val oldValue = updateThreadContext(ctx, null)
        try {
            completionResult = startCoroutineUninterceptedOrReturn(receiver, actualCompletion)
        } finally {
            restoreThreadContext(ctx, oldValue)
        }
    } catch (e: Throwable) {
        // A synchronous throw goes to the completion, never to the caller.
        actualCompletion.resumeWithException(e)
        return
    }
    // After a suspension the block resumes the completion itself; resuming here too would complete
    // it twice.
    if (completionResult !== COROUTINE_SUSPENDED)
        actualCompletion.resume(completionResult as T)
}

/**
 * Runs the block on the current thread as the body of the given coroutine and returns
 * its final value, or COROUTINE_SUSPENDED when it still has to wait.
 */
internal fun <T, R> awaitResult(coro: ScopeCoroutine<T>, receiver: R, block: suspend R.() -> T): Any? {
    var result: Any?
    try {
        result = block.startCoroutineUninterceptedOrReturn(receiver, coro)
    } catch (e: Throwable) {
        result = CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = coro.makeCompletingOnce(result)
    // Children are still running, so the coroutine finishes later through its own completion and
    // the caller suspends.
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED

    if (state is CompletedExceptionally) throw state.cause

    return state.unboxState()
}

/**
 * Like [awaitResult], but a timeout of this very coroutine is not rethrown;
 * the block's own result is returned instead.
 */
internal fun <T, R> awaitResultOrCancel(
    coroutine: ScopeCoroutine<T>,
    receiver: R,
    block: suspend R.() -> T
): Any? {

    var result: Any?
    try {
        result = block.startCoroutineUninterceptedOrReturn(receiver, coroutine)
    } catch (e: Throwable) {
        result = CompletedExceptionally(e)
    }
    var state: Any?
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    state = coroutine.makeCompletingOnce(result)

    if (state === COMPLETING_WAITING_CHILDREN) {
        return COROUTINE_SUSPENDED
    } else if (state is CompletedExceptionally) {
        val cause = state.cause
        // This coroutine's own timeout is swallowed; an exception the block itself threw still
        // propagates.
        if (cause is TimeoutCancellationException && cause.coroutine === coroutine)
        {
            if (result is CompletedExceptionally)
                throw result.cause
        }
        else
            throw cause
    }
    else {
        return state.unboxState()
    }

    // Reached only after this coroutine's own timeout when the block returned normally; the raw
    // block result is returned.
    return result
}
