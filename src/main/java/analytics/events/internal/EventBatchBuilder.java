/*
 * Builder for EventBatch that edits a working instance held by its base class. Before a change, it
 * calls copyOnWrite and clears isBuilt if a message has already been built.
 */
package analytics.events.internal;

public final class EventBatchBuilder extends GeneratedBuilder<EventBatch, EventBatchBuilder> implements MessageOrBuilder {
    public EventBatchBuilder() {
        super(EventBatch.getDefaultInstance());
    }

    public final EventBatchItem getEvent(int i) {
        return instance.getEvent(i);
    }

    public final EventBatchBuilder addEvent(EventBatchItemBuilder eventBuilder) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }

        // The item builder's build() runs here, so the batch stores a finished item, not the
        // builder.
        EventBatch.addEvent(instance, eventBuilder.build());
        return this;
    }

    public EventBatchBuilder(BuilderMarker tag) {
        super(EventBatch.getDefaultInstance());
    }
}
