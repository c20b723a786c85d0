/*
 * Message with no fields that stands for one option of a ConfigContainer; its shared default
 * instance is created and registered in the static block.
 */
package analytics.events.internal;

/** An option entry of a ConfigContainer. */
public final class ConfigOption extends GeneratedMessage<ConfigOption, ConfigOptionBuilder> implements MessageOrBuilder {

    private static final ConfigOption DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ConfigOption();
        GeneratedMessage.registerDefaultInstance(ConfigOption.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int method, Object arg0, Object arg1) {
        // Method 1 yields the byte 1, 3 yields empty message info, 4 a fresh option, 5 a fresh
        // builder and 6 the default instance; method 2 and unknown numbers yield null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{});
            case 3:
                return new ConfigOption();
            case 4:
                return new ConfigOptionBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }

    public static ConfigOption getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
