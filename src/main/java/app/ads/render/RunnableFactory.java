/*
 * Adapts a ScheduledAction to Runnable so it can be passed to executors; each run calls perform on
 * the wrapped action.
 */
package app.ads.render;

public final class RunnableFactory implements Runnable {
    public final ScheduledAction task;

    public RunnableFactory(ScheduledAction task) {
        this.task = task;
    }

    public static Runnable create(ScheduledAction task) {
        return new RunnableFactory(task);
    }

    @Override
    public final void run() {
        this.task.perform();
    }
}
