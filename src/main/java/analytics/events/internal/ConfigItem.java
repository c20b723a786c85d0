/*
 * Message with no fields that stands for one item of a ConfigContainer; its default instance is
 * built and registered once, when the class loads.
 */
package analytics.events.internal;

/** An item entry of a ConfigContainer. */
public final class ConfigItem extends GeneratedMessage<ConfigItem, ConfigItemBuilder> implements MessageOrBuilder {

    private static final ConfigItem DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ConfigItem();
        GeneratedMessage.registerDefaultInstance(ConfigItem.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int method, Object arg0, Object arg1) {
        // Subtracts one from the method number. Method 1 gives the byte 1, 3 gives message info
        // with no field objects, 4 a new item, 5 a new builder and 6 the default; 2 and any other
        // value give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{});
            case 3:
                return new ConfigItem();
            case 4:
                return new ConfigItemBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }

    public static ConfigItem getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
