package ads.webview.util;

/**
 * Marker argument of generated accessor constructors; always passed as null.
 */
public final class SyntheticAccess {
}
