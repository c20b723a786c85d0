package analytics.events.internal;

/** Marks messages and their builders. */
public interface MessageOrBuilder {
}
