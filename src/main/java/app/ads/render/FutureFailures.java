/*
 * Static helper that returns a result's stored failure via tryGetFailure.
 */
package app.ads.render;

public final class FutureFailures {
    public static Throwable extractThrowable(FailableResult failableResult) {
        return failableResult.tryGetFailure();
    }
}
