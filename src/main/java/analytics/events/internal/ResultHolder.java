package analytics.events.internal;

import android.os.Bundle;

/** Receives one Bundle from a task; the caller waits for it a bounded time. The value sits under key "r". */
public final class ResultHolder {
    private Bundle result;
    private boolean received;

    public ResultHolder() {}

    public void put(Bundle bundle) {
        synchronized (this) {
            result = bundle;
            received = true;
            notifyAll();
        }
    }

    /** The Bundle, or null when none came within {@code timeoutMs}. */
    public Bundle getBundle(long timeoutMs) {
        synchronized (this) {
            long end = System.currentTimeMillis() + timeoutMs;
            while (!received) {
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    return null;
                }
                try {
                    wait(left);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return null;
                }
            }
            return result;
        }
    }

    public String getString(long timeoutMs) {
        return unwrap(getBundle(timeoutMs), String.class);
    }

    /** The value under "r" when it is a {@code type}, else null. */
    public static <T> T unwrap(Bundle bundle, Class<T> type) {
        if (bundle == null) {
            return null;
        }
        Object value = bundle.get("r");
        return type.isInstance(value) ? type.cast(value) : null;
    }
}
