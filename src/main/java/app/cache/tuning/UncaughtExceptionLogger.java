/*
 * Handles a thread's uncaught exception by passing it, with the thread name given at construction,
 * to the crash reporter reached through the owning WorkerScheduler's component.
 */
package app.cache.tuning;

import com.google.android.gms.common.internal.Preconditions;

public final class UncaughtExceptionLogger implements Thread.UncaughtExceptionHandler {

  public final WorkerScheduler owner;
  public final String threadName;

  public UncaughtExceptionLogger(WorkerScheduler owner, String threadName) {
    this.owner = owner;
    // Rejects an empty name at construction, so every report carries a non-empty thread name.
    Preconditions.checkNotEmpty(threadName);
    this.threadName = threadName;
  }

  @Override
  public synchronized void uncaughtException(Thread t, Throwable e) {
    owner
        .component
        .getLogger()
        .getCrashReporter()
        .report(threadName, e);
  }

}
