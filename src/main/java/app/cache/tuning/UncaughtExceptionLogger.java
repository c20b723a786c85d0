package app.cache.tuning;

import app.platform.services.sdk.common.result.NameChecks;

public final class UncaughtExceptionLogger implements Thread.UncaughtExceptionHandler {

  public final WorkerScheduler owner;
  public final String threadName;

  public UncaughtExceptionLogger(WorkerScheduler owner, String threadName) {
    this.owner = owner;
    NameChecks.checkName(threadName);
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
