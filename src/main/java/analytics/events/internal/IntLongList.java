/*
 * Message holding an int index and a repeated list of longs, written only through its static
 * setters, which its builder calls. Setting the index marks bit 0 of bitField0. The values list
 * starts frozen and is swapped for a writable copy on the first addAllValues.
 */
package analytics.events.internal;

import java.util.List;

/** An index with a list of long values. */
public final class IntLongList extends GeneratedMessage<IntLongList, IntLongListBuilder> implements MessageOrBuilder {

    private static final IntLongList DEFAULT_INSTANCE;
    private int bitField0;
    private int index;
    private ProtoList<Long> values = GeneratedMessage.emptyProtobufList();

    static {
        DEFAULT_INSTANCE = new IntLongList();
        GeneratedMessage.registerDefaultInstance(IntLongList.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int method, Object arg0, Object arg1) {
        // Case 0 reports every message as initialized; any number outside the listed cases yields
        // null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new IntLongList();
            case 4:
                return new IntLongListBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }

    public static IntLongList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static IntLongListBuilder newBuilder() {
        return (IntLongListBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setIndex(IntLongList message, int value) {
        message.bitField0 |= 0b1;
        message.index = value;
    }

    public static void addAllValues(IntLongList message, Iterable<Long> values) {
        // This also fires after build() has frozen the list, so the builder's appends never reach
        // a list that a built message holds.
        if (!message.values.isModifiable()) {
            message.values = GeneratedMessage.mutableCopy(message.values);
        }
        CollectionUtil.addAll(values, message.values);
    }

    public final int getIndex() {
        return index;
    }

    /**
     * Returns the field itself, not a copy: once the message is built, add, set, remove(index) and
     * clear through it throw.
     */
    public final List<Long> getValuesList() {
        return values;
    }
}
