package app.ads.render;

/** Maps a dynamicMethod number (1-based) to its case. */
public final class MethodSwitchMap {
    public static final int[] METHOD_CASES = {1, 2, 3, 4, 5, 6, 7};
}
