/*
 * Runnable that, while holding the parent loader's lock, loads a value from the context, stores it
 * on the parent, and then wakes every thread waiting on that lock.
 */
package ads.webview.util;

import android.content.Context;

public final class DeferredContextTask implements Runnable {
  public DeferredContextTask(ContextValueLoader parent, Context context) {
    this.parent = parent;
    this.context = context;
  }

  @Override
  public final void run() {
    synchronized (ContextValueLoader.lockOf(this.parent)) {
      ContextValueLoader.storeValue(this.parent, ContextValueLoader.loadValue(this.context));
      // notifyAll must be called while the monitor is held, and because the value is stored first,
      // woken waiters see it once they reacquire the lock.
      ContextValueLoader.lockOf(this.parent).notifyAll();
    }
  }

  public final ContextValueLoader parent;
  public final Context context;
}
