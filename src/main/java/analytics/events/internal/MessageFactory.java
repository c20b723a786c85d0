package analytics.events.internal;

/** Makes messages of one type. */
public interface MessageFactory {
}
