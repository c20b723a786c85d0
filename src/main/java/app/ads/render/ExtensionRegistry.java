package app.ads.render;

/** The proto extensions known when parsing; the empty registry knows none. */
public final class ExtensionRegistry {
    private static final ExtensionRegistry EMPTY = new ExtensionRegistry();

    public static ExtensionRegistry getEmpty() {
        return EMPTY;
    }
}
