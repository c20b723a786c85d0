/*
 * Message with no fields that stands for one entry of a ResponseConfig; the static block creates
 * its single default instance and registers it.
 */
package analytics.events.internal;

/** One entry of a ResponseConfig. */
public final class EventPayload extends GeneratedMessage<EventPayload, EventPayloadBuilder> implements MessageOrBuilder {

    private static final EventPayload DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new EventPayload();
        GeneratedMessage.registerDefaultInstance(EventPayload.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int method, Object arg0, Object arg1) {
        // Method 1 answers with the byte 1, 3 with empty message info, 4 with a new payload, 5
        // with a new builder and 6 with the default instance; 2 and unmatched numbers answer null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{});
            case 3:
                return new EventPayload();
            case 4:
                return new EventPayloadBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }

    public static EventPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
