/*
 * Empty class; its only use shown is as an ignored constructor argument.
 */
package app.overlay;

public final class MainViewModel {
}
