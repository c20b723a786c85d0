/*
 * Empty type that StateBuilder constructors accept but never read.
 */
package app.cache.tuning;

public final class Marker {
}
