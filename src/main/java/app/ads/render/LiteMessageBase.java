package app.ads.render;

import java.util.Collection;

/** What every lite message shares. */
public abstract class LiteMessageBase {
    /** Adds the values to the list; a null value is refused. */
    public static <T> void addAll(Iterable<T> values, Collection<? super T> list) {
        for (T value : values) {
            if (value == null) {
                throw new NullPointerException("Element must not be null.");
            }
            list.add(value);
        }
    }
}
