/*
 * Builder for EventRecord, seeded from the default instance; the marker is unused.
 */
package analytics.events.internal;

public final class EventRecordBuilder extends GeneratedBuilder<EventRecord, EventRecordBuilder> implements MessageOrBuilder {

    public EventRecordBuilder(BuilderMarker marker) {
        super(EventRecord.getDefaultInstance());
    }
}
