package analytics.events.internal;

/** Field layout of one message type. */
public interface Schema<T> {
}
