/*
 * The shared provider builds a fixed pool of maxThreadCount threads from the given factory and
 * wraps it so that it cannot be reconfigured.
 */
package analytics.events.internal;

import java.util.concurrent.Executors;

public final class ExecutorProviders {
    private static final ExecutorProvider DEFAULT = (threadFactory, maxThreadCount) ->
            Executors.unconfigurableExecutorService(Executors.newFixedThreadPool(maxThreadCount, threadFactory));

    private ExecutorProviders() {}

    public static ExecutorProvider getProvider() {
        return DEFAULT;
    }
}
