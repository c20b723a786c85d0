package app.ads.render;

/**
 * A named ads setting of type T with its default value; FeatureManager gives its current value.
 */
public final class ConfigFlag<T> {
    public final String name;
    public final T defaultValue;

    public ConfigFlag(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public T getDefaultValue() {
        return defaultValue;
    }

    public T get() {
        return FeatureManager.getInstance().get(this);
    }
}
