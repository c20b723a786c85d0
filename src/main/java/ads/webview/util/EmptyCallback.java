/*
 * Implements Marker and adds no members of its own.
 */
package ads.webview.util;

import app.ads.render.Marker;

public final class EmptyCallback implements Marker {
}
