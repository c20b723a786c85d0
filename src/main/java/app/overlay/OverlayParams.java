/*
 * Mutable holder of four int fields; bitCount starts at 32, the others at zero.
 */
package app.overlay;

public final class OverlayParams {
    public int flags = 0;
    public int state = 0;
    public int marker = 0;
    public int bitCount = 32;
}
