package app.cache.tuning;

/** Source of a flag's current value. */
public interface FlagSupplier<V> {
    V get();
}
