/*
 * Suspends until a Play services Task finishes, then returns its result, throws its exception, or
 * cancels the coroutine if the task was cancelled. Cancelling the waiting coroutine cancels the
 * given token source, if there is one.
 */
package tasks

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import com.google.common.util.concurrent.MoreExecutors
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

suspend fun <T> await(task: Task<T>): T {
    return awaitCancellable(task, null)
}

suspend fun <T> awaitCancellable(task: Task<T>, cancellationTokenSource: CancellationTokenSource?): T {
    // A task that has already finished is answered at once, without suspending.
    if (task.isComplete) {
        task.exception?.let { exception ->
            throw exception
        }
        if (task.isCanceled) {
            throw CancellationException("Task $task was cancelled normally.")
        }
        return task.result
    }
    // The direct executor runs the listener on the thread that completes the task.
    return suspendCancellableCoroutine { cont ->
        task.addOnCompleteListener(MoreExecutors.directExecutor()) { completedTask ->
            completedTask.exception?.let { exception ->
                cont.resumeWithException(exception)
            } ?: if (completedTask.isCanceled) {
                cont.cancel()
            } else {
                cont.resume(completedTask.result)
            }
        }
        cancellationTokenSource?.let {
            cont.invokeOnCancellation {
                cancellationTokenSource.cancel()
            }
        }
    }
}
