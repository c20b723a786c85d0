/*
 * Message with no fields that stands for one experiment of an ExperimentSet; its default instance
 * is built and registered a single time, when the class loads.
 */
package analytics.events.internal;

/** One experiment of an ExperimentSet. */
public final class ExperimentItem extends GeneratedMessage<ExperimentItem, ExperimentItemBuilder> implements MessageOrBuilder {

    private static final ExperimentItem DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ExperimentItem();
        GeneratedMessage.registerDefaultInstance(ExperimentItem.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int method, Object arg0, Object arg1) {
        // Method 1 returns the byte 1, 3 returns message info with an empty object list, 4 a new
        // experiment, 5 a new builder and 6 the default instance; 2 and any other method return
        // null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{});
            case 3:
                return new ExperimentItem();
            case 4:
                return new ExperimentItemBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }

    public static ExperimentItem getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
