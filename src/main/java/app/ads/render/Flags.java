/*
 * Two int constants, 1 and 3, set in a static initializer.
 */
package app.ads.render;

public final class Flags {
    public static final int VALUE_ONE;
    public static final int VALUE_THREE;

    static {
        VALUE_ONE = 1;
        VALUE_THREE = 3;
    }
}
