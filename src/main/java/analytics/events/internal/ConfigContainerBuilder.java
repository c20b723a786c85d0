/*
 * Builder for ConfigContainer; it ignores its marker and starts from the default instance.
 */
package analytics.events.internal;

public final class ConfigContainerBuilder extends LiteMessageBuilder<ConfigContainer, ConfigContainerBuilder> implements MessageAccessor {

    public ConfigContainerBuilder(BuilderMarker marker) {
        super(ConfigContainer.getDefaultInstance());
    }
}
