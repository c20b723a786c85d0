/*
 * Builder for ReferrerLog that wraps the event list and the name, timestamp and duration fields.
 * Each mutator first calls copyOnWrite and clears isBuilt if a message was already built, then
 * delegates to a static method on ReferrerLog and returns itself. Getters read straight from the
 * working instance.
 */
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
        // Wrapped so that callers cannot change the instance's list through this view.
        return Collections.unmodifiableList(instance.getEventList());
    }

    public final EventRecord getEvent(int index) {
        return instance.getEvent(index);
    }

    public final ReferrerLogBuilder setEvent(int index, EventRecord value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ReferrerLog.setEvent(instance, index, value);
        return this;
    }

    public final ReferrerLogBuilder addEvent(EventRecord value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ReferrerLog.addEvent(instance, value);
        return this;
    }

    /**
     * The record builder is built at this call, so the stored event is the result at that moment.
     */
    public final ReferrerLogBuilder setEventBuilder(int index, EventRecordBuilder builder) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ReferrerLog.setEvent(instance, index, builder.build());
        return this;
    }

    public final ReferrerLogBuilder addEventBuilder(EventRecordBuilder builder) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ReferrerLog.addEvent(instance, builder.build());
        return this;
    }

    /**
     * Duplicates are not filtered here; each value is passed on to ReferrerLog.addAllEvents.
     */
    public final ReferrerLogBuilder addAllEvents(Iterable<? extends EventRecord> values) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ReferrerLog.addAllEvents(instance, values);
        return this;
    }

    public final ReferrerLogBuilder clearEvents() {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ReferrerLog.clearEvents(instance);
        return this;
    }

    public final ReferrerLogBuilder removeEvent(int index) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ReferrerLog.removeEvent(instance, index);
        return this;
    }

    public final String getName() {
        return instance.getName();
    }

    public final ReferrerLogBuilder setName(String value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ReferrerLog.setName(instance, value);
        return this;
    }

    public final long getTimestamp() {
        return instance.getTimestamp();
    }

    public final ReferrerLogBuilder setTimestamp(long value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ReferrerLog.setTimestamp(instance, value);
        return this;
    }

    public final long getDuration() {
        return instance.getDuration();
    }

    public final ReferrerLogBuilder setDuration(long value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ReferrerLog.setDuration(instance, value);
        return this;
    }

    public final int getCount() {
        // Read-only here; this builder has no matching setter.
        return instance.getCount();
    }

    /**
     * The marker argument is ignored; this does the same as the no-argument constructor.
     */
    public ReferrerLogBuilder(BuilderMarker tag) {
        super(ReferrerLog.getDefaultInstance());
    }
}
