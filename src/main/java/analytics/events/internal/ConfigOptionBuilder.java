/*
 * Builder for ConfigOption, starting from the default instance; the marker argument is ignored.
 */
package analytics.events.internal;

public final class ConfigOptionBuilder extends GeneratedBuilder<ConfigOption, ConfigOptionBuilder> implements MessageOrBuilder {

    public ConfigOptionBuilder(BuilderMarker marker) {
        super(ConfigOption.getDefaultInstance());
    }
}
