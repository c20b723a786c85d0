/*
 * Builder for EventBatchItem; it starts from the default instance and discards the marker.
 */
package analytics.events.internal;

public final class EventBatchItemBuilder extends GeneratedBuilder<EventBatchItem, EventBatchItemBuilder> implements MessageOrBuilder {

    public EventBatchItemBuilder(BuilderMarker marker) {
        super(EventBatchItem.getDefaultInstance());
    }
}
