package app.ads.render;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The current values of the ads settings; a setting never set has its default. */
public final class FlagRegistry {
    private static final FlagRegistry INSTANCE = new FlagRegistry();

    private final Map<String, Object> values = new ConcurrentHashMap<>();

    public static FlagRegistry getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(ConfigFlag<T> flag) {
        Object value = values.get(flag.key);
        return value != null ? (T) value : flag.getDefaultValue();
    }
}
