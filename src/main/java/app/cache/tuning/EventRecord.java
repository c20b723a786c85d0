/*
 * Holds an event's name, origin, creation timestamp, triggerIgnored flag and timeToLive. All of
 * these are final, and only active can change; every constructor starts it as false.
 */
package app.cache.tuning;

import androidx.annotation.Nullable;

public final class EventRecord {
    public final long creationTimestamp;
    public final boolean triggerIgnored;
    public final long timeToLive;
    @Nullable
    public final String name;
    @Nullable
    public final String origin;
    public boolean active;

    public EventRecord(@Nullable String name, @Nullable String origin, long creationTimestamp) {
        // The three-argument form sets triggerIgnored to false and timeToLive to 0.
        this(name, origin, creationTimestamp, false, 0L);
    }

    public EventRecord(@Nullable String name, @Nullable String origin, long creationTimestamp, boolean triggerIgnored, long timeToLive) {
        this.name = name;
        this.origin = origin;
        this.creationTimestamp = creationTimestamp;
        this.active = false;
        this.triggerIgnored = triggerIgnored;
        this.timeToLive = timeToLive;
    }
}
