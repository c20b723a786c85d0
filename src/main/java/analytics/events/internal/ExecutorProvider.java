/*
 * Supplies an ExecutorService built from a caller-given thread factory and a maximum thread count.
 */
package analytics.events.internal;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

public interface ExecutorProvider {

    ExecutorService newExecutor(ThreadFactory threadFactory, int maxThreadCount);
}
