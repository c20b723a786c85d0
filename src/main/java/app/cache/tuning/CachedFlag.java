/*
 * Holds one named flag value of type V and resolves it. An explicit override wins, and a null
 * SharedHandleHolder.handle gives the default. Otherwise every registered flag's cachedValue is
 * refreshed from its supplier, and then this flag's own supplier is read directly. While
 * SharedLock reports held, resolve returns the last cached value, or the default if none, instead
 * of refreshing.
 */
package app.cache.tuning;

import androidx.annotation.GuardedBy;

import com.google.android.gms.common.util.VisibleForTesting;

import java.util.List;

@VisibleForTesting
public final class CachedFlag<V> {
  public final String name;
  public final V defaultValue;
  public final FlagSupplier<V> supplier;

  @GuardedBy("overrideLock")
  public volatile V overrideValue = null;

  @GuardedBy("cachingLock")
  public volatile V cachedValue = null;

  public final Object cacheLock = new Object();
  public static final Object staticLock = new Object();

  public final V testValue;

  public CachedFlag(
      String name, Object defaultValue, Object testValue, FlagSupplier supplier, Marker marker) {
    this.name = name;
    this.defaultValue = (V) defaultValue;
    this.testValue = (V) testValue;
    this.supplier = supplier;
  }

  public String getName() {
    return name;
  }

  /**
   * Returns override when it is non-null; for example, resolve(5L) gives 5 without touching the
   * registry or any supplier.
   */
  public V resolve(V override) {
    // Only enters and leaves the lock; nothing is done while holding it.
    synchronized (cacheLock) {
    }
    if (override != null) {
      return override;
    } else if (SharedHandleHolder.handle == null) {
      return defaultValue;
    } else {
      synchronized (staticLock) {
        if (SharedLock.isHeld()) {
          return cachedValue == null ? defaultValue : cachedValue;
        }
      }

      // Refresh the cached value of every registered flag.
      try {
        for (CachedFlag flag : (List<CachedFlag>) FlagRegistry.getFlags()) {
          if (SharedLock.isHeld()) {
            // This exception is not caught inside resolve, since only SecurityException is caught
            // around the loop.
            throw new IllegalStateException("Refreshing flag cache must be done on a worker thread.");
          }

          // A supplier that throws IllegalStateException leaves that flag's cache null, while a
          // SecurityException ends the loop and keeps the flags already updated.
          Object value = null;
          try {
            value = flag.supplier == null ? null : flag.supplier.get();
          } catch (IllegalStateException ignored) {
          }

          synchronized (staticLock) {
            flag.cachedValue = value;
          }
        }
      } catch (SecurityException ignored) {
      }

      // A null supplier, or one that throws either exception, yields defaultValue; a null returned
      // by the supplier is passed through as is.
      if (supplier == null) {
        return defaultValue;
      }

      try {
        return supplier.get();
      } catch (IllegalStateException ignored) {
        return defaultValue;
      } catch (SecurityException ignored) {
        return defaultValue;
      }
    }
  }
}
