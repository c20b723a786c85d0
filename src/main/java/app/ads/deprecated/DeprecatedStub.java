package app.ads.deprecated;

/**
 * A stub whose only method always throws.
 */
@Deprecated
public class DeprecatedStub {

    /**
     * Throwing null raises a NullPointerException, so every call fails.
     */
    public void unsupported() {
        throw null;
    }
}
