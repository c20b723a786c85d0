package analytics.events.internal;

import java.util.Collections;
import java.util.List;

public final class ReferrerLogBuilder 
        extends GeneratedBuilder<ReferrerLog, ReferrerLogBuilder>
        implements MessageOrBuilder {

    public ReferrerLogBuilder() {
        super(ReferrerLog.getDefaultInstance());
    }

    public final List<EventRecord> getEventsList() {
        return Collections.unmodifiableList(((ReferrerLog) instance).getEventList());
    }

    public final EventRecord getEvent(int index) {
        return ((ReferrerLog) instance).getEvent(index);
    }

    public final ReferrerLogBuilder setEvent(int index, EventRecord value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ReferrerLog.setEvent((ReferrerLog) instance, index, value);
        return this;
    }

    public final ReferrerLogBuilder addEvent(EventRecord value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ReferrerLog.addEvent((ReferrerLog) instance, value);
        return this;
    }

    public final ReferrerLogBuilder setEventBuilder(int index, EventRecordBuilder builder) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ReferrerLog.setEvent((ReferrerLog) instance, index, (EventRecord) builder.build());
        return this;
    }

    public final ReferrerLogBuilder addEventBuilder(EventRecordBuilder builder) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ReferrerLog.addEvent((ReferrerLog) instance, (EventRecord) builder.build());
        return this;
    }

    public final ReferrerLogBuilder addAllEvents(Iterable<? extends EventRecord> values) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ReferrerLog.addAllEvents((ReferrerLog) instance, values);
        return this;
    }

    public final ReferrerLogBuilder clearEvents() {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ReferrerLog.clearEvents((ReferrerLog) instance);
        return this;
    }

    public final ReferrerLogBuilder removeEvent(int index) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ReferrerLog.removeEvent((ReferrerLog) instance, index);
        return this;
    }

    public final String getName() {
        return ((ReferrerLog) instance).getName();
    }

    public final ReferrerLogBuilder setName(String value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ReferrerLog.setName((ReferrerLog) instance, value);
        return this;
    }

    public final long getTimestamp() {
        return ((ReferrerLog) instance).getTimestamp();
    }

    public final ReferrerLogBuilder setTimestamp(long value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ReferrerLog.setTimestamp((ReferrerLog) instance, value);
        return this;
    }

    public final long getDuration() {
        return ((ReferrerLog) instance).getDuration();
    }

    public final ReferrerLogBuilder setDuration(long value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ReferrerLog.setDuration((ReferrerLog) instance, value);
        return this;
    }

    public final int getCount() {
        return ((ReferrerLog) instance).getCount();
    }

    public ReferrerLogBuilder(BuilderMarker tag) {
        super(ReferrerLog.getDefaultInstance());
    }
}
