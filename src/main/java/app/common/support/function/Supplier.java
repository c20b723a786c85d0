/*
 * Single-method producer of a value, usable as a lambda target.
 */
package app.common.support.function;

public interface Supplier<T> {
    T get();
}
