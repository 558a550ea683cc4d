/*
 * Runs a Callable and completes a TaskCompletionSource with its value, or with an MlKitException
 * when the callable throws.
 */
package app.mlkit.task;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.mlkit.common.MlKitException;

import java.util.concurrent.Callable;

/** Internal helper to call Callable and handle exceptions. */
public final class CallableTask implements Runnable {
  public final Callable task;
  public final TaskCompletionSource completionSource;

  public CallableTask(@NonNull Callable task, @NonNull TaskCompletionSource completionSource) {
    this.task = task;
    this.completionSource = completionSource;
  }

  @Override
  public void run() {
    TaskCompletionSource tcs = completionSource;
    Object result;
    try {
      result = task.call();
    } catch (MlKitException e) {
      tcs.setException(e);
      // Returning keeps setResult from running after setException, since completing the source a
      // second time would throw.
      return;
    } catch (Exception e) {
      // Any other exception is wrapped with code 13 and kept as the cause.
      tcs.setException(
          new MlKitException(
              "Internal error has occurred when executing ML Kit tasks",
              13,
              e));
      return;
    }
    tcs.setResult(result);
  }
}
