/*
 * Empty class with no fields or methods.
 */
package app.overlay;

public final class FlagKey {
}
