/*
 * Final class with no members, so there is nothing to call on it.
 */
package analytics.events.internal;

public final class InternalUtils {}
