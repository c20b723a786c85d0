/*
 * Empty class with no members; its instances carry no state.
 */
package ads.webview.util;

public final class EmptyMarker {}
