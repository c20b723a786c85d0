/*
 * Builder for ConfigItem, seeded with the default instance; the marker goes unused.
 */
package analytics.events.internal;

public final class ConfigItemBuilder extends GeneratedBuilder<ConfigItem, ConfigItemBuilder> implements MessageOrBuilder {

    public ConfigItemBuilder(BuilderMarker marker) {
        super(ConfigItem.getDefaultInstance());
    }
}
