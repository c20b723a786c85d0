package app.ads.render;

/** A context and an executor, made together. */
public class ContextExecutorComponent {
    public final AppContext context;
    public final ExecutorHolder executor;

    public ContextExecutorComponent(AppContext context, ExecutorHolder executor) {
        this.context = context;
        this.executor = executor;
    }
}
