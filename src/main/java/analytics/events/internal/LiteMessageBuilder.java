package analytics.events.internal;

/** Builder of a {@link LiteMessage}: the same runtime as {@link GeneratedBuilder}. */
public abstract class LiteMessageBuilder<M extends LiteMessage<M, B>, B extends LiteMessageBuilder<M, B>> extends GeneratedBuilder<M, B> implements MessageAccessor {

    protected LiteMessageBuilder(M defaultInstance) {
        super(defaultInstance);
    }
}
