/*
 * Message holding a repeated list of ExperimentItem entries, with one default instance registered
 * when the class loads. The field is read only through the generic layout that dispatch supplies.
 */
package analytics.events.internal;

public final class ExperimentSet extends GeneratedMessage<ExperimentSet, ExperimentSetBuilder> implements MessageOrBuilder {

    private static final ExperimentSet DEFAULT_INSTANCE;

    private ProtoList<ExperimentItem> experiments = GeneratedMessage.emptyProtobufList();

    static {
        DEFAULT_INSTANCE = new ExperimentSet();
        GeneratedMessage.registerDefaultInstance(ExperimentSet.class, DEFAULT_INSTANCE);
    }

    /**
     * Code 1 returns 1 as a byte, 3 the field layout naming ExperimentItem as the element type, 4
     * a new set, 5 a new builder and 6 the default instance; 2 and any other code return null.
     */
    @Override
    public final Object dispatch(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;

            case 2:
                Object[] infos = {"", ExperimentItem.class};
                return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, "", infos);

            case 3:
                return new ExperimentSet();

            case 4:
                return new ExperimentSetBuilder(null);

            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }

    public static ExperimentSet getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
