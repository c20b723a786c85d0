/*
 * Names each new thread from one atomic counter shared by concurrent callers.
 */
package app.ads.render;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Makes numbered ads threads. */
public class DefaultThreadFactory implements ThreadFactory {
    private final AtomicInteger count = new AtomicInteger(1);

    @Override
    public Thread newThread(Runnable runnable) {
        // The first thread is AdWorker(NG) #1, the next #2.
        return new Thread(runnable, "AdWorker(NG) #" + count.getAndIncrement());
    }
}
