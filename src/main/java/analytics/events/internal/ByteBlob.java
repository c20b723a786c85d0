/*
 * Message with four repeated fields: long words of value bits and of presence bits, IntLongValue
 * timestamps and IntLongList timestamp lists. The shared default instance is created and
 * registered when the class loads. Builders edit a message through the static setters below: these
 * replace the two bit lists and append to the two timestamp lists.
 */
package analytics.events.internal;

import java.util.List;

/** Bit words of values and of presence, with single timestamps and timestamp lists per index. */
public final class ByteBlob extends GeneratedMessage<ByteBlob, ByteBlobBuilder> implements MessageOrBuilder {

    private static final ByteBlob DEFAULT_INSTANCE;
    private ProtoList<Long> valueBits = GeneratedMessage.emptyProtobufList();
    private ProtoList<Long> presenceBits = GeneratedMessage.emptyProtobufList();
    private ProtoList<IntLongValue> timestamps = GeneratedMessage.emptyProtobufList();
    private ProtoList<IntLongList> timestampLists = GeneratedMessage.emptyProtobufList();

    static {
        DEFAULT_INSTANCE = new ByteBlob();
        GeneratedMessage.registerDefaultInstance(ByteBlob.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int method, Object arg0, Object arg1) {
        // The method number is shifted down by one. Method 1 gives the byte 1; 3 gives message
        // info naming IntLongValue and IntLongList; 4 gives a new empty message; 5 gives a new
        // builder; 6 gives the default instance. Method 2 and any other number give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", IntLongValue.class, "", IntLongList.class});
            case 3:
                return new ByteBlob();
            case 4:
                return new ByteBlobBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }

    public static ByteBlob getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ByteBlobBuilder newBuilder() {
        return (ByteBlobBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setValueBits(ByteBlob message, Iterable<Long> values) {
        // Starts from a fresh mutable empty list, so old words are dropped: [1] followed by
        // setValueBits([5, 7]) leaves [5, 7]. A null element throws NullPointerException after the
        // elements before it are added.
        message.valueBits = GeneratedMessage.mutableCopy(GeneratedMessage.<Long>emptyProtobufList());
        CollectionUtil.addAll(values, message.valueBits);
    }

    public static void setPresenceBits(ByteBlob message, Iterable<Long> values) {
        message.presenceBits = GeneratedMessage.mutableCopy(GeneratedMessage.<Long>emptyProtobufList());
        CollectionUtil.addAll(values, message.presenceBits);
    }

    public static void addAllTimestamps(ByteBlob message, Iterable<IntLongValue> values) {
        // Copies the list only when it is not modifiable, then appends: [a] plus [b] gives [a, b].
        if (!message.timestamps.isModifiable()) {
            message.timestamps = GeneratedMessage.mutableCopy(message.timestamps);
        }
        CollectionUtil.addAll(values, message.timestamps);
    }

    public static void addAllTimestampLists(ByteBlob message, Iterable<IntLongList> values) {
        if (!message.timestampLists.isModifiable()) {
            message.timestampLists = GeneratedMessage.mutableCopy(message.timestampLists);
        }
        CollectionUtil.addAll(values, message.timestampLists);
    }

    /**
     * Returns the field itself, not a copy.
     */
    public final List<Long> getValueBitsList() {
        return valueBits;
    }

    public final List<Long> getPresenceBitsList() {
        return presenceBits;
    }

    public final List<IntLongValue> getTimestampsList() {
        return timestamps;
    }

    public final List<IntLongList> getTimestampListsList() {
        return timestampLists;
    }
}
