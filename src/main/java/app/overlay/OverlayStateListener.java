/*
 * Callback interface with a single no-argument method for state changes.
 */
package app.overlay;

public interface OverlayStateListener {
    public void onStateChanged();
}
