/*
 * Runs an async callable: runTask calls it and rejects a null future, then afterRun passes the
 * returned future to TaskFuture.setFuture, or the thrown error to setException.
 */
package app.ads.render;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.base.Preconditions;

/** A {@link CallableTask} that runs an {@link AsyncTaskCallable} and passes its future on to a {@link TaskFuture}. */
public final class AsyncCallableFutureAdapter extends InterruptibleTask {
  public final TaskFuture future;
  public final AsyncTaskCallable callable;

  public AsyncCallableFutureAdapter(TaskFuture future, AsyncTaskCallable callable) {
    this.future = future;
    Preconditions.checkNotNull(callable);
    this.callable = callable;
  }

  @Override
  public final boolean isAlreadyDone() {
    // Done-ness is taken from the target TaskFuture, not from this task.
    return future.isDone();
  }

  @Override
  public final void afterRun(Object result, Throwable error) {
    ListenableFuture resultFuture = (ListenableFuture) result;
    if (error == null) {
      this.future.setFuture(resultFuture);
    } else {
      this.future.setException(error);
    }
  }

  @Override
  public final Object runTask() throws Exception {
    ListenableFuture resultFuture = callable.call();
    // A null return throws NullPointerException here, with a message that includes the callable's
    // toString.
    Preconditions.checkNotNull(resultFuture, "AsyncCallable.call returned null instead of a Future. Did you mean to return immediateFuture(null)? %s", callable);
    return resultFuture;
  }

  @Override
  public final String describe() {
    return callable.toString();
  }
}
