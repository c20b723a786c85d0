/*
 * Declares an empty final class that holds no state or behavior.
 */
package ads.nativead.formats;

public final class NativeAdSettings {
}
