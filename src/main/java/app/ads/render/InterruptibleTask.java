package app.ads.render;

/** A task run once for a future: runTask's result or failure goes to afterRun, unless the future is done already. */
public abstract class InterruptibleTask implements Runnable {
    public abstract boolean isAlreadyDone();

    public abstract Object runTask() throws Exception;

    public abstract void afterRun(Object result, Throwable error);

    public abstract String describe();

    @Override
    public final void run() {
        if (isAlreadyDone()) {
            return;
        }
        Object result = null;
        Throwable error = null;
        try {
            result = runTask();
        } catch (Throwable t) {
            error = t;
        }
        afterRun(result, error);
    }

    @Override
    public String toString() {
        return describe();
    }
}
