/*
 * Builder for EventPayload that starts from the default instance and has no setters of its own.
 */
package analytics.events.internal;

public final class EventPayloadBuilder extends GeneratedBuilder<EventPayload, EventPayloadBuilder> implements MessageOrBuilder {

    public EventPayloadBuilder(BuilderMarker tag) {
        super(EventPayload.getDefaultInstance());
    }

}
