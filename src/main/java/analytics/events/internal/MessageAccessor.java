package analytics.events.internal;

/** Marks the lite messages and their builders. */
public interface MessageAccessor extends MessageOrBuilder {
}
