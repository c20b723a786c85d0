/*
 * Message for one event record: name, category, timestamp, ratio, score and a nested list of child
 * records. Each scalar field has a presence bit in bitField0 that the static setters set and the
 * clear methods reset. Because of these bits, the has methods can tell a field explicitly set to
 * its default apart from one never set. The children list uses the same copy-before-first-write
 * scheme as the other messages.
 */
package analytics.events.internal;

import java.util.List;

public final class EventRecord extends GeneratedMessage<EventRecord, EventRecordBuilder> implements MessageOrBuilder {

    private static final EventRecord DEFAULT_INSTANCE;
    /**
     * Presence bits: 0b1 name, 0b10 category, 0b100 timestamp, 0b1000 ratio, 0b10000 score.
     */
    private int bitField0;

    private long timestamp;
    private String name = "";
    private String category = "";
    private float ratio;
    private double score;
    /**
     * Starts as the shared empty list, so it must be copied before it is changed.
     */
    private ProtoList<EventRecord> children = GeneratedMessage.emptyProtobufList();


    public EventRecord() {}


    static {
        EventRecord eventRecord = new EventRecord();
        DEFAULT_INSTANCE = eventRecord;
        GeneratedMessage.registerDefaultInstance(EventRecord.class,eventRecord);
    }

    public static EventRecordBuilder newBuilder() {
        return (EventRecordBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final int getChildrenCount() {
        return children.size();
    }

    /**
     * Replaces a non-modifiable list, such as the shared empty one, with a mutable copy, so later
     * adds never write into a shared list.
     */
    public final void ensureChildrenMutable() {
        ProtoList<EventRecord> list = children;
        if (!list.isModifiable()) {
            this.children = GeneratedMessage.mutableCopy(list);
        }
    }

    @Override
    public final Object dispatch(int method, Object arg0, Object arg1) {
        // Same mapping as the other messages: 1 returns 1 as a byte, 3 the field layout, 4 a new
        // record, 5 a new builder, 6 the default instance; anything else returns null.
        int i2 = method - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) return null;
                        return DEFAULT_INSTANCE;
                    }
                    return new EventRecordBuilder(null);
                }
                return new EventRecord();
            }
            Object[] messageInfo = {"", "", "", "", "", "", "", EventRecord.class};
            return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, "", messageInfo);
        }
        return (byte) 1;
    }

    public static void clearCategory(EventRecord message) {
        // -3 is ~0b10, so only the category bit is cleared; for example, 0b111 becomes 0b101.
        message.bitField0 &= -3;
        // Resets the value to the default instance's category, not to null.
        message.category = DEFAULT_INSTANCE.category;
    }

    public static void setName(EventRecord message,String name) {
        // Throws NullPointerException for a null name before any state changes.
        name.getClass();
        message.bitField0 |= 0b1;
        message.name = name;
    }


    public static EventRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setCategory(EventRecord message, String category) {
        category.getClass();
        message.bitField0 |= 0b10;
        message.category = category;
    }

    public static void clearTimestamp(EventRecord message) {
        // -5 is ~0b100, so only the timestamp bit is cleared.
        message.bitField0 &= -5;
        message.timestamp = 0L;
    }

    public static void setTimestamp(EventRecord message, long timestamp) {
        // The bit is set even for 0, so after setTimestamp(m, 0) hasTimestamp is true while
        // getTimestamp returns 0.
        message.bitField0 |= 0b100;
        message.timestamp = timestamp;
    }

    public static void setScore(EventRecord message, double score) {
        message.bitField0 |= 0b10000;
        message.score = score;
    }

    public static void addChildren(EventRecord message, EventRecord children_value) {
        // Rejects a null child before the list is made mutable.
        children_value.getClass();
        message.ensureChildrenMutable();
        message.children.add(children_value);
    }

    public static void clearScore(EventRecord message) {
        // -17 is ~0b10000, so only the score bit is cleared.
        message.bitField0 &= -17;
        message.score = 0.0;
    }

    public static void addAllChildren(EventRecord message, Iterable children_values) {
        // The list is made mutable first, because CollectionUtil.addAll then appends directly into
        // message.children.
        message.ensureChildrenMutable();
        CollectionUtil.addAll(children_values,message.children);
    }

    public static void clearChildren(EventRecord message) {
        // Swaps in the shared empty list instead of clearing in place, so the next add goes
        // through ensureChildrenMutable and gets a fresh copy.
        message.children = GeneratedMessage.emptyProtobufList();
    }

    public final boolean hasTimestamp() {
        return (bitField0 & 0b100) != 0;
    }


    public final String getName() {
        return this.name;
    }

    public final boolean hasName() {
        return (bitField0 & 0b1) != 0;
    }

    public final boolean hasCategory() {
        return (bitField0 & 0b10) != 0;
    }

    public final String getCategory() {
        return this.category;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    /**
     * Bit 0b1000 is the ratio presence bit.
     */
    public final boolean hasRatio() {
        return (bitField0 & 0b1000) != 0;
    }

    public final float getRatio() {
        return this.ratio;
    }

    public final boolean hasScore() {
        return (bitField0 & 0b10000) != 0;
    }

    public final double getScore() {
        return this.score;
    }

    public final List<EventRecord> getChildrenList() {
        // Returns the live list, not a copy.
        return this.children;
    }


}
