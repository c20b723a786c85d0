/*
 * Keeps no state: the constructor only reads groups.length, so a null groups array throws
 * NullPointerException.
 */
package app.ads.render;

public final class ArrayHolder {
    public ArrayHolder(int[] types, TrackGroups[] groups, int[] supports, int[][][] formatSupport, TrackGroups extraGroups) {
        int length = groups.length;
    }
}
