package analytics.events.internal;

/** The lite messages whose switch is named {@code dynamicMethod}: the same runtime as {@link GeneratedMessage}. */
public abstract class LiteMessage<M extends LiteMessage<M, B>, B extends GeneratedBuilder<M, B>> extends GeneratedMessage<M, B> implements MessageAccessor {

    public abstract Object dynamicMethod(int method, Object arg0, Object arg1);

    @Override
    public final Object dispatch(int method, Object arg0, Object arg1) {
        return dynamicMethod(method, arg0, arg1);
    }
}
