package app.ads.render;

/** A named ads setting with its default; its value comes from the FlagRegistry. */
public class ConfigFlag<T> {
    public final String key;
    public final T defaultValue;

    public ConfigFlag(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public T getDefaultValue() {
        return defaultValue;
    }

    public T get() {
        return FlagRegistry.getInstance().getValue(this);
    }
}
