/*
 * of returns its argument unchanged; it adds no caching or wrapping.
 */
package app.common.support.function;

public final class Suppliers {
    private Suppliers() {}

    public static <T> Supplier<T> of(Supplier<T> supplier) {
        return supplier;
    }
}
