package app.ads.render;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/** State of a future made from several inputs: how many are still running, and the failures seen. */
public abstract class AbstractFuture<V> extends TrustedFuture<V> {
    private final AtomicInteger remaining;
    private volatile Set<Throwable> seenExceptions;

    public AbstractFuture(int remainingFutures) {
        this.remaining = new AtomicInteger(remainingFutures);
    }

    /** Adds the failure this future already holds, if any. */
    public abstract void addInitialException(Set<Throwable> seen);

    public final Set<Throwable> getSeenExceptions() {
        Set<Throwable> seen = seenExceptions;
        if (seen == null) {
            synchronized (this) {
                seen = seenExceptions;
                if (seen == null) {
                    seen = Collections.newSetFromMap(new ConcurrentHashMap<Throwable, Boolean>());
                    addInitialException(seen);
                    seenExceptions = seen;
                }
            }
        }
        return seen;
    }

    public final int decrementRemaining() {
        return remaining.decrementAndGet();
    }

    public final void clearSeenExceptions() {
        seenExceptions = null;
    }
}
