package app.ads.render;

import java.util.concurrent.Executor;

/** A listener together with the executor its calls run on. */
public class ListenerWithExecutor<L> {
    public final L listener;
    public final Executor executor;

    public ListenerWithExecutor(L listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }
}
