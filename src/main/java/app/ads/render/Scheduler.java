package app.ads.render;

import java.util.ArrayDeque;

/** Keeps the tasks scheduled for later; flushing its queue runs them in order. */
public class Scheduler {
    public final Queue queue = new Queue();

    public static Queue getQueue(Scheduler scheduler) {
        return scheduler.queue;
    }

    /** The pending tasks. */
    public static final class Queue {
        private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();

        public synchronized void add(Runnable task) {
            tasks.add(task);
        }

        public void flush() {
            Runnable task;
            while ((task = poll()) != null) {
                task.run();
            }
        }

        private synchronized Runnable poll() {
            return tasks.poll();
        }
    }
}
