/*
 * Holds a condition made of an optional ValueListMatch, an optional StringComparison, a negation
 * flag and a string value, with presence bits in bitField. Its builder type is
 * ReferrerTokenBuilder, which dynamicMethod constructs on request. The getters for the nested
 * messages fall back to their shared defaults. setValue is the only mutator defined in this class.
 */
package analytics.events.internal;

public final class RuleCondition extends LiteMessage<RuleCondition, ReferrerTokenBuilder> implements MessageAccessor {
    private static final RuleCondition DEFAULT_INSTANCE;
    /**
     * Bits: 0x1 marks valueMatch, 0x2 comparison, 0x4 negated and 0x8 value.
     */
    private int bitField;
    private ValueListMatch valueMatch;
    private StringComparison comparison;
    private boolean negated;
    private String value;

    public RuleCondition() {
        this.value = "";
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        // 0: initialized flag, 2: message info, 3: new message, 4: new builder, 5: default instance
        final int n = methodToInvoke - 1;
        switch (n) {
            default:
                return null;
            case 5:
                return RuleCondition.DEFAULT_INSTANCE;
            case 4:
                return new ReferrerTokenBuilder(null);
            case 3:
                return new RuleCondition();
            case 2:
                return newMessageInfo(RuleCondition.DEFAULT_INSTANCE, "", new Object[] { "", "", "", "", "" });
            case 0:
                return (byte) 1;
        }
    }

    public final ValueListMatch getValueMatch() {
        final ValueListMatch valueMatch = this.valueMatch;
        // Returns the ValueListMatch default instead of null when nothing is stored; use
        // hasValueMatch to learn whether a match was given.
        return (valueMatch == null) ? ValueListMatch.getDefaultInstance() : valueMatch;
    }

    public final StringComparison getComparison() {
        final StringComparison comparison = this.comparison;
        return (comparison == null) ? StringComparison.getDefaultInstance() : comparison;
    }

    public static RuleCondition getDefaultInstance() {
        return RuleCondition.DEFAULT_INSTANCE;
    }

    /**
     * Returns the same shared object as getDefaultInstance.
     */
    public static RuleCondition defaultForBuilder() {
        return RuleCondition.DEFAULT_INSTANCE;
    }

    public static void setValue(final RuleCondition ruleCondition, final String value) {
        // Sets bit 0x8 even when the value equals the default, so hasValue tells an explicit value
        // apart from an untouched one.
        ruleCondition.bitField |= 0x8;
        ruleCondition.value = value;
    }

    public final boolean hasNegated() {
        return (this.bitField & 0x4) != 0x0;
    }

    public final boolean hasValueMatch() {
        return (this.bitField & 0x1) != 0x0;
    }

    public final boolean hasComparison() {
        return (this.bitField & 0x2) != 0x0;
    }

    public final boolean isNegated() {
        return this.negated;
    }

    public final boolean hasValue() {
        return (this.bitField & 0x8) != 0x0;
    }

    public final String getValue() {
        return this.value;
    }

    static {
        LiteMessage.registerDefaultInstance(RuleCondition.class, DEFAULT_INSTANCE = new RuleCondition());
    }
}
