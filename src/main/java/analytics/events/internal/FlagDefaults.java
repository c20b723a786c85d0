package analytics.events.internal;

/** The default of the measurement's long flag. */
public final class FlagDefaults {
    private FlagDefaults() {}

    public static Long getDefault() {
        return 0L;
    }
}
