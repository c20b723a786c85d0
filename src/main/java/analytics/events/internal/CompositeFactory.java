/*
 * Combines message factory providers and delegates each lookup to the first one that supports a
 * message type. Both methods scan only the first two array entries, in order, so the constructor
 * needs at least two providers. If neither matches, getFactory throws
 * UnsupportedOperationException naming the type.
 */
package analytics.events.internal;

public final class CompositeFactory implements MessageFactoryProvider {
    public final MessageFactoryProvider[] factories;

    @Override
    public final boolean isSupported(Class<?> messageType) {
        MessageFactoryProvider[] factories = this.factories;
        // Example: if provider 0 rejects the type and provider 1 accepts it, the result is true
        // after two checks.
        for (int i = 0; i < 2; i++) {
            if (factories[i].isSupported(messageType)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final MessageFactory getFactory(Class<?> messageType) {
        MessageFactoryProvider[] factories = this.factories;
        for (int i = 0; i < 2; i++) {
            MessageFactoryProvider factory = factories[i];
            if (factory.isSupported(messageType)) {
                return factory.getFactory(messageType);
            }
        }
        String name = String.valueOf(messageType.getName());
        throw new UnsupportedOperationException(name.length() != 0 ? "No factory is available for message type: ".concat(name)
                : new String("No factory is available for message type: "));
    }

    public CompositeFactory(MessageFactoryProvider... factories) {
        this.factories = factories;
    }
}
