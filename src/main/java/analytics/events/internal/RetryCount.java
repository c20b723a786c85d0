package analytics.events.internal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Numeric measurement settings by name. No remote flag service feeds them here, so each reads the value set
 * for its name, or 0.
 */
public final class RetryCount {
    public static final RetryCount INSTANCE = new RetryCount();
    public static final Map<String, Long> VALUES = new ConcurrentHashMap<>();

    private RetryCount() {}

    private static long read(String name) {
        Long value = VALUES.get(name);
        return value == null ? 0L : value;
    }

    public long value() { return read("retry_count"); }

    public static long getFirst() { return read("first"); }

    public static long getSecond() { return read("second"); }

    public static long getThird() { return read("third"); }

    public static long getRetryDelay() { return read("retry_delay"); }

    public static long getRetryBackoff() { return read("retry_backoff"); }

    public static long getRetryInterval() { return read("retry_interval"); }

    public static long getRetryLimit() { return read("retry_limit"); }

    public static long getWarmupLimit() { return read("warmup_limit"); }
}
