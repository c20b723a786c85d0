package analytics.events.internal;

import java.util.List;

public final class CollectionUtil {
    private CollectionUtil() {}

    /** Adds every value to {@code list}; a null value is refused. */
    public static <T> void addAll(Iterable<T> values, List<? super T> list) {
        for (T value : values) {
            if (value == null) {
                throw new NullPointerException("Element at index " + list.size() + " is null.");
            }
            list.add(value);
        }
    }
}
