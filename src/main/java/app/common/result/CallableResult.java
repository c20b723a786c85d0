package app.common.result;

import java.util.concurrent.Callable;

/**
 * A failure-only result.
 */
public final class CallableResult extends CertificateResult {
    /**
     * Generates the message each time the message is requested.
     */
    public final Callable<String> callable;

    public CallableResult(Callable<String> callable) {
        super(false, null /* message */, null /* cause */);
        this.callable = callable;
    }

    /**
     * Runs the callable on every call without caching. Checked exceptions are rethrown wrapped in
     * a RuntimeException.
     */
    @Override
    public final String getMessage() {
        try {
            return callable.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The holder is ignored, and the raw Callable is passed on unchecked.
     */
    public CallableResult(Callable callable, Holder holder) {
        this(callable);
    }
}
