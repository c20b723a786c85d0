/*
 * Holds a rule with a priority, a nested RuleCondition, enabled, negated and case-sensitive flags,
 * and a name, with presence bits kept in bitField. Builders change it through the static setName.
 * getCondition returns the RuleCondition default when no condition is stored, so callers never
 * receive null. dynamicMethod serves the default instance, new instances, builders and metadata.
 */
package analytics.events.internal;

public final class ProtoRule extends LiteMessage<ProtoRule, ProtoRuleBuilder> implements MessageAccessor {
    private static final ProtoRule DEFAULT_INSTANCE;
    /**
     * Bits used here: 0x1 marks the priority, 0x2 the name and 0x20 case sensitivity.
     */
    private int bitField;
    private int priority;
    private RuleCondition condition;
    private boolean enabled;
    private boolean negated;
    private boolean caseSensitive;
    private String name;

    public ProtoRule() {
        this.name = "";
    }

    public static ProtoRuleBuilder newBuilder() {
        return (ProtoRuleBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        // 0: initialized flag, 2: message info, 3: new message, 4: new builder, 5: default instance
        final int n = methodToInvoke - 1;
        switch (n) {
            default:
                return null;
            case 5:
                return ProtoRule.DEFAULT_INSTANCE;
            case 4:
                return new ProtoRuleBuilder(null);
            case 3:
                return new ProtoRule();
            case 2:
                return newMessageInfo(ProtoRule.DEFAULT_INSTANCE, "", new Object[] { "", "", "", "", "", "", "" });
            case 0:
                return (byte) 1;
        }
    }

    public final RuleCondition getCondition() {
        final RuleCondition condition = this.condition;
        // An unset condition reads as the shared RuleCondition default, so the result can be used
        // without a null check.
        return (condition == null) ? RuleCondition.getDefaultInstance() : condition;
    }

    public static ProtoRule getDefaultInstance() {
        return ProtoRule.DEFAULT_INSTANCE;
    }

    public static void setName(final ProtoRule protoRule, final String name) {
        // No null check is made, so a null name is stored as given and still marks the name as
        // present.
        protoRule.bitField |= 0x2;
        protoRule.name = name;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final int getPriority() {
        return this.priority;
    }

    public final boolean hasPriority() {
        return (this.bitField & 0x1) != 0x0;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean isNegated() {
        return this.negated;
    }

    public final boolean hasCaseSensitive() {
        return (this.bitField & 0x20) != 0x0;
    }

    public final boolean isCaseSensitive() {
        return this.caseSensitive;
    }

    static {
        LiteMessage.registerDefaultInstance(ProtoRule.class, DEFAULT_INSTANCE = new ProtoRule());
    }
}
