package analytics.events.internal;

/** Builder of a {@link GeneratedMessage}: writes go to {@code instance}; after build() the next write copies it first. */
public abstract class GeneratedBuilder<M extends GeneratedMessage<M, B>, B extends GeneratedBuilder<M, B>> implements MessageOrBuilder {
    protected final M defaultInstance;
    protected M instance;
    protected boolean isBuilt;

    protected GeneratedBuilder(M defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = defaultInstance.newMessage();
        this.isBuilt = false;
    }

    protected final void copyOnWrite() {
        M copy = instance.newMessage();
        instance.copyFieldsTo(copy);
        instance = copy;
    }

    public final M build() {
        if (!isBuilt) {
            instance.makeImmutable();
            isBuilt = true;
        }
        return instance;
    }
}
