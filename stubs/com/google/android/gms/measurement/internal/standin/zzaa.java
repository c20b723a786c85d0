/*
 * Stand-in: Play-services measurement internal class zzaa (a conditional user property: fields 2..12 of its parcel), under the obfuscated name the first commit uses.
 * The served 21.3.0 jars hold a different class of that name, so it lives in this .standin package
 * (a same-name copy would replace the served one). Only the members the callers use.
 */
package com.google.android.gms.measurement.internal.standin;

public final class zzaa {
    public final String appId;
    public final String origin;
    public final zzkg property;
    public final long creationTimestamp;
    public final boolean active;
    public final String triggerEventName;
    public final zzas timedOutEvent;
    public final long triggerTimeout;
    public final zzas triggeredEvent;
    public final long timeToLive;
    public final zzas expiredEvent;

    public zzaa(String appId, String origin, zzkg property, long creationTimestamp, boolean active, String triggerEventName,
                zzas timedOutEvent, long triggerTimeout, zzas triggeredEvent, long timeToLive, zzas expiredEvent) {
        this.appId = appId;
        this.origin = origin;
        this.property = property;
        this.creationTimestamp = creationTimestamp;
        this.active = active;
        this.triggerEventName = triggerEventName;
        this.timedOutEvent = timedOutEvent;
        this.triggerTimeout = triggerTimeout;
        this.triggeredEvent = triggeredEvent;
        this.timeToLive = timeToLive;
        this.expiredEvent = expiredEvent;
    }
}
