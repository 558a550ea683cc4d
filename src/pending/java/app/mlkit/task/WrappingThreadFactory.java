package app.mlkit.task;

import androidx.annotation.NonNull;

import java.util.concurrent.ThreadFactory;

/** Thread factory that wraps each runnable before handing it to the delegate factory. */
public final class WrappingThreadFactory implements ThreadFactory {

  public final ThreadFactory delegate;

  public WrappingThreadFactory(@NonNull ThreadFactory delegate) {
    this.delegate = delegate;
  }

  /**
   * Every thread runs its runnable through RunnableGuard.guard, so anything a thread pool starts
   * on these threads passes the guard first.
   */
  @Override
  public Thread newThread(@NonNull Runnable r) {
    return delegate.newThread(() -> RunnableGuard.guard(r));
  }
}
