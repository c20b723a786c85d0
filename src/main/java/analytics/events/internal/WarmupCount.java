package analytics.events.internal;

/** Holder of measurement settings; the call only makes sure it is loaded before flags are read. */
public final class WarmupCount {
    private static volatile boolean loaded;

    private WarmupCount() {}

    public static void prepare() {
        loaded = true;
    }
}
