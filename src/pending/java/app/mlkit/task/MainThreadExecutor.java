package app.mlkit.task;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

/** Executor which runs on main thread. */
public enum MainThreadExecutor implements Executor {
  /** The single instance of MainThreadExecutor. */
  INSTANCE;

  /**
   * Posting returns at once, even when already on the main thread, so the command always runs
   * later, never inline.
   */
  @Override
  public void execute(@NonNull Runnable command) {
    Loopers.handlerFor(Loopers.mainLooper()).post(command);
  }
}
