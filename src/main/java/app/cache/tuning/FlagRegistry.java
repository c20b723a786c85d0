/*
 * Creates the measurement flags as static constants, each added on creation to one synchronized
 * list, so that getFlags can hand out every flag for a refresh. Static initialization registers
 * them in declaration order before any static method can run. getFlags returns a copy, so callers
 * cannot change the registry itself.
 */
package app.cache.tuning;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Every measurement flag, registered in one list so a refresh reaches them all. */
public final class FlagRegistry {
    /**
     * Raw type, because the flags hold different value types; the synchronized list guards each
     * add, while copying relies on the explicit lock taken in getFlags.
     */
    private static final List<CachedFlag> FLAGS = Collections.synchronizedList(new ArrayList<>());

    public static final CachedFlag<Long> longFlag = register("measurement.long_flag", 0L, 0L, DefaultFlagSource.INSTANCE);
    public static final CachedFlag<Long> NUMBER_FLAG = register("measurement.number_flag", 0L, 0L, FirstLongFlagSource.INSTANCE);
    public static final CachedFlag<Long> RETRY_COUNT = register("measurement.retry_count", 0L, 0L, LongFlagSupplier.INSTANCE);
    public static final CachedFlag<Long> LONG_FLAG = register("measurement.second_long_flag", 0L, 0L, SecondLongFlagSource.INSTANCE);
    public static final CachedFlag<Long> INT_FLAG = register("measurement.third_long_flag", 0L, 0L, ThirdLongFlagSource.INSTANCE);
    /**
     * From here on, flags are built with a null supplier; the five above each name a supplier
     * singleton.
     */
    public static final CachedFlag<Double> DOUBLE_FLAG = register("measurement.double_flag", 0.0, 0.0, null);
    public static final CachedFlag<Boolean> CHECK_ENABLED_FOR_ENGAGEMENT_TIME = register("measurement.check_enabled_for_engagement_time", false, false, null);
    public static final CachedFlag<Boolean> SKIP_REAL_TIME_ENGAGEMENT_EVENT = register("measurement.skip_real_time_engagement_event", false, false, null);
    public static final CachedFlag<Boolean> RESET_TIMER_ON_CANCEL = register("measurement.reset_timer_on_cancel", false, false, null);
    public static final CachedFlag<Boolean> RECORD_BACKGROUND_STATE = register("measurement.record_background_state", true, true, null);
    public static final CachedFlag<Boolean> LOG_ENGAGEMENT_ON_BACKGROUND = register("measurement.log_engagement_on_background", true, true, null);
    public static final CachedFlag<Boolean> DEDUPLICATE_TIMESTAMPS = register("measurement.deduplicate_timestamps", false, false, null);

    private FlagRegistry() {}

    private static <V> CachedFlag<V> register(String name, V defaultValue, V testValue, FlagSupplier supplier) {
        // Every flag registered here gets the same default and test value, and the last
        // constructor argument is null for all of them.
        CachedFlag<V> flag = new CachedFlag<>(name, defaultValue, testValue, supplier, null);
        FLAGS.add(flag);
        return flag;
    }

    public static List<CachedFlag> getFlags() {
        // Holding the list's own lock during the copy keeps a concurrent add from interleaving
        // with it.
        synchronized (FLAGS) {
            return new ArrayList<>(FLAGS);
        }
    }
}
