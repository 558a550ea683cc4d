package app.mlkit.task;

import androidx.annotation.NonNull;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

/** The cleanup reference object. */
public final class CleanupReference extends PhantomReference<Object> implements Cleaner.Cleanup {

  /** The underlying registry. */
  public final Set<CleanupReference> registry;

  /** The clean up action. */
  public final Runnable cleanupAction;

  /**
   * Registry and cleanupAction are kept strongly here, so the action must not hold the referent or
   * the referent never becomes phantom reachable. The token is not stored.
   */
  public CleanupReference(
      @NonNull Object referent,
      @NonNull ReferenceQueue<? super Object> queue,
      @NonNull Set<CleanupReference> registry,
      @NonNull Runnable cleanupAction,
      CleanerToken token) {
    super(referent, queue);
    this.registry = registry;
    this.cleanupAction = cleanupAction;
  }

  @Override
  public void runCleanup() {
    // If the reference is no longer registered, avoid running the cleanup action.
    if (!registry.remove(this)) {
      return;
    }
    // Clearing first drops the referent link before the action runs.
    clear();
    cleanupAction.run();
  }
}
