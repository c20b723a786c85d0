package app.ads.render;

import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;

/** A future that is completed by running its task (a callable, or an async callable whose future it follows). */
public class TaskFuture<V> extends SettableFutureBase<V> implements RunnableFuture<V> {
    private InterruptibleTask task;

    public TaskFuture(Callable<V> callable) {
        this.task = new CallableFuture(this, callable);
    }

    public TaskFuture(AsyncTaskCallable<V> callable) {
        this.task = new AsyncCallableFutureAdapter(this, callable);
    }

    @Override
    public void run() {
        InterruptibleTask current = task;
        if (current != null) {
            current.run();
        }
    }

    @Override
    protected void afterDone() {
        super.afterDone();
        task = null;
    }

    @Override
    protected String pendingToString() {
        InterruptibleTask current = task;
        return current != null ? "task=[" + current + "]" : super.pendingToString();
    }
}
