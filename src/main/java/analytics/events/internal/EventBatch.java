/*
 * Message that holds an ordered list of EventBatchItem entries, built through EventBatchBuilder. A
 * single default instance is created and registered when the class loads, and newBuilder and
 * dispatch both start from it. Items are appended through the static addEvent, which copies the
 * list before its first write.
 */
package analytics.events.internal;

import java.util.List;

public final class EventBatch extends GeneratedMessage<EventBatch, EventBatchBuilder> implements MessageOrBuilder {

    private static final EventBatch DEFAULT_INSTANCE;

    /**
     * Starts as the shared empty list, so each instance must replace it with a mutable copy before
     * adding.
     */
    private ProtoList<EventBatchItem> events = GeneratedMessage.emptyProtobufList();

    static {
        DEFAULT_INSTANCE = new EventBatch();
        GeneratedMessage.registerDefaultInstance(EventBatch.class,DEFAULT_INSTANCE);
    }

    public static EventBatchBuilder newBuilder() {
        return (EventBatchBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dispatch(int method, Object arg0, Object arg1) {
        // The method code is shifted down by one: 1 returns 1 as a byte, 3 returns the field
        // layout, 4 a new message, 5 a new builder and 6 the default instance; 2 and any other
        // code return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] messageInfo = { "", EventBatchItem.class};
                return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE,"",messageInfo);
            case 3:
                return new EventBatch();
            case 4:
                return new EventBatchBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }

    public final EventBatchItem getEvent(int i) {
        return events.get(i);
    }

    public static void addEvent(EventBatch message, EventBatchItem event) {
        // Throws NullPointerException for a null item before the list is touched.
        event.getClass();
        ProtoList<EventBatchItem> list = message.events;
        // The shared empty list is not modifiable, so the first add swaps in a mutable copy rather
        // than writing into it.
        if (!list.isModifiable()) {
            message.events = GeneratedMessage.mutableCopy(list);
        }
        message.events.add(event);
    }

    public static EventBatch getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final List<EventBatchItem> getEventList() {
        // Returns the live field, not a copy.
        return this.events;
    }
}
