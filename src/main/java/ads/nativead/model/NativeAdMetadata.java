/*
 * Empty final class that declares no fields, constructors or methods.
 */
package ads.nativead.model;

public final class NativeAdMetadata {
}
