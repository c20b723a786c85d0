package analytics.events.internal;

/** Maps wire numbers to the constants of an enum. */
public interface EnumValueMap<E> {
}
