/*
 * Holds an optional int and an optional long, each with its own presence bit in bitField. The
 * static setters write a value and set its bit, the builders call those setters, and the has
 * methods read the bits back.
 */
package analytics.events.internal;

public final class IntLongValue extends LiteMessage<IntLongValue, IntLongValueBuilder> implements MessageAccessor {
    private static final IntLongValue DEFAULT_INSTANCE;
    private int bitField;
    private int intValue;
    private long longValue;

    @Override
    public final Object dynamicMethod(int methodToInvoke, final Object arg0, final Object arg1) {
        // 0: initialized flag, 2: message info, 3: new message, 4: new builder, 5: default instance
        switch (methodToInvoke - 1) {
            default:
                return null;
            case 5:
                return DEFAULT_INSTANCE;
            case 4:
                return new IntLongValueBuilder(null);
            case 3:
                return new IntLongValue();
            case 2:
                return newMessageInfo(IntLongValue.DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 0:
                return (byte) 1;
        }
    }

    public static IntLongValueBuilder newBuilder() {
        return (IntLongValueBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static IntLongValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Sets the presence bit even for zero, so setIntValue(m, 0) makes hasIntValue true while
     * getIntValue still returns 0, which tells an explicit zero from an unset field.
     */
    public static void setIntValue(final IntLongValue intLongValue, final int intValue) {
        intLongValue.bitField |= 0x1;
        intLongValue.intValue = intValue;
    }

    public static void setLongValue(final IntLongValue intLongValue, final long longValue) {
        // OR-ing keeps the other bit: after setIntValue the field is 0x1, and this line makes it
        // 0x3.
        intLongValue.bitField |= 0x2;
        intLongValue.longValue = longValue;
    }

    public final int getIntValue() {
        return this.intValue;
    }

    public final boolean hasIntValue() {
        return (this.bitField & 0x1) != 0x0;
    }

    public final boolean hasLongValue() {
        return (this.bitField & 0x2) != 0x0;
    }

    public final long getLongValue() {
        return this.longValue;
    }

    static {
        LiteMessage.registerDefaultInstance(IntLongValue.class, DEFAULT_INSTANCE = new IntLongValue());
    }
}
