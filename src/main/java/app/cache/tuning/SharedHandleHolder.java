package app.cache.tuning;

/** The measurement root once it exists; until then flags answer their defaults. */
public final class SharedHandleHolder {
    public static volatile Assertions handle;

    private SharedHandleHolder() {}
}
