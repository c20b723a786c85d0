/*
 * Message with no fields that stands for one event of an EventBatch; its default instance is built
 * and registered once, as the class loads.
 */
package analytics.events.internal;

/** One event of an EventBatch. */
public final class EventBatchItem extends GeneratedMessage<EventBatchItem, EventBatchItemBuilder> implements MessageOrBuilder {

    private static final EventBatchItem DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new EventBatchItem();
        GeneratedMessage.registerDefaultInstance(EventBatchItem.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int method, Object arg0, Object arg1) {
        // The switch uses method minus one. Method 1 returns the byte 1, 3 returns message info
        // listing no field objects, 4 a new item, 5 a new builder and 6 the shared default;
        // everything else, 2 included, returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{});
            case 3:
                return new EventBatchItem();
            case 4:
                return new EventBatchItemBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }

    public static EventBatchItem getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
