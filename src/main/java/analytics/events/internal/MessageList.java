package analytics.events.internal;

/** The repeated-field list of the lite messages. */
public interface MessageList<E> extends ProtoList<E> {
}
