/*
 * Answers whether a message class is supported and returns its MessageFactory.
 */
package analytics.events.internal;

public interface MessageFactoryProvider {
    boolean isSupported(Class<?> messageType);

    MessageFactory getFactory(Class<?> messageType);
}
