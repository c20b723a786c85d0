/*
 * Message with a repeated list of EventRecords plus a name, timestamp and duration, changed only
 * through static setters. Each scalar setter marks its own bit in bitField0 (name 1, timestamp 2,
 * duration 4). Each list setter except clearEvents first makes the events list writable.
 */
package analytics.events.internal;

import java.util.List;

/** A named, timed list of EventRecords. */
public final class ReferrerLog extends GeneratedMessage<ReferrerLog, ReferrerLogBuilder> implements MessageOrBuilder {

    private static final ReferrerLog DEFAULT_INSTANCE;
    private int bitField0;
    private ProtoList<EventRecord> events = GeneratedMessage.emptyProtobufList();
    private String name = "";
    private long timestamp;
    private long duration;

    static {
        DEFAULT_INSTANCE = new ReferrerLog();
        GeneratedMessage.registerDefaultInstance(ReferrerLog.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", EventRecord.class, "", "", ""});
            case 3:
                return new ReferrerLog();
            case 4:
                return new ReferrerLogBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }

    public static ReferrerLog getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The list starts frozen and is frozen again by build(), so this swaps in a writable copy
     * before the first write in either state; a list that is already writable is kept.
     */
    private void ensureEventsMutable() {
        if (!events.isModifiable()) {
            events = GeneratedMessage.mutableCopy(events);
        }
    }

    public static void setEvent(ReferrerLog message, int index, EventRecord value) {
        // getClass on a null value throws NullPointerException, so a null record is rejected
        // before the list is touched.
        value.getClass();
        message.ensureEventsMutable();
        // An index outside 0 to getCount() minus one makes the ArrayList throw
        // IndexOutOfBoundsException.
        message.events.set(index, value);
    }

    public static void addEvent(ReferrerLog message, EventRecord value) {
        value.getClass();
        message.ensureEventsMutable();
        message.events.add(value);
    }

    public static void addAllEvents(ReferrerLog message, Iterable<? extends EventRecord> values) {
        message.ensureEventsMutable();
        CollectionUtil.addAll(values, message.events);
    }

    public static void clearEvents(ReferrerLog message) {
        // Replaces the list with a new frozen empty one rather than clearing it, so it works on a
        // frozen list and leaves any list shared with a built message untouched.
        message.events = GeneratedMessage.emptyProtobufList();
    }

    public static void removeEvent(ReferrerLog message, int index) {
        message.ensureEventsMutable();
        message.events.remove(index);
    }

    public static void setName(ReferrerLog message, String value) {
        value.getClass();
        message.bitField0 |= 0b1;
        message.name = value;
    }

    public static void setTimestamp(ReferrerLog message, long value) {
        message.bitField0 |= 0b10;
        message.timestamp = value;
    }

    public static void setDuration(ReferrerLog message, long value) {
        message.bitField0 |= 0b100;
        message.duration = value;
    }

    public final List<EventRecord> getEventList() {
        return events;
    }

    public final EventRecord getEvent(int index) {
        return events.get(index);
    }

    public final String getName() {
        return name;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final long getDuration() {
        return duration;
    }

    /**
     * Valid indexes for getEvent, setEvent and removeEvent run from 0 to this count minus one.
     */
    public final int getCount() {
        return events.size();
    }
}
