package analytics.events.internal;

/** Holder of measurement settings; the call only makes sure it is loaded before flags are read. */
public final class EntryTtl {
    private static volatile boolean loaded;

    private EntryTtl() {}

    public static void ensureLoaded() {
        loaded = true;
    }
}
