/*
 * Reports a finished future's outcome to a ResultCallback: a stored failure from a FailableResult,
 * the cause of an ExecutionException, or a thrown RuntimeException or Error goes to onFailure, and
 * otherwise the value goes to onSuccess.
 */
package app.ads.render;

import com.google.common.base.MoreObjects;
import com.google.common.base.MoreObjects.ToStringHelper;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class FutureListenerRunnable<V> implements Runnable {

  public final Future<V> future;

  public final ResultCallback<? super V> listener;

  public FutureListenerRunnable(Future<V> future, ResultCallback<? super V> listener) {
    this.future = future;
    this.listener = listener;
  }

  @Override
  public final void run() {
    // A FailableResult can hand over its stored failure directly; a null result falls through to
    // the normal read below.
    if (future instanceof FailableResult) {
      Throwable failure = FutureFailures.extractThrowable((FailableResult) future);
      if (failure != null) {
        listener.onFailure(failure);
        return;
      }
    }
    V value;
    try {
      value = Futures.getDone(future);
    } catch (ExecutionException e) {
      // The cause is passed on, not the ExecutionException wrapper, so the listener sees the
      // exception the computation itself raised.
      listener.onFailure(e.getCause());
      return;
    } catch (RuntimeException | Error e) {
      listener.onFailure(e);
      return;
    }
    listener.onSuccess(value);
  }

  @Override
  public final String toString() {
    // Only the listener appears in the string, not the future.
    ToStringHelper helper = MoreObjects.toStringHelper(this);
    helper.addValue(listener);
    return helper.toString();
  }
}
