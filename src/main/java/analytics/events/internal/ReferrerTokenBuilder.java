package analytics.events.internal;

public final class ReferrerTokenBuilder extends GeneratedBuilder<RuleCondition, ReferrerTokenBuilder> implements MessageOrBuilder {

    public ReferrerTokenBuilder() {
        super(RuleCondition.getRootDefaultInstance());
    }

    public final ReferrerTokenBuilder setToken(String value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }

        RuleCondition.setValue((RuleCondition) instance, value);
        return this;
    }

    public ReferrerTokenBuilder(TokenBuilderTag tag) {
        super(RuleCondition.getRootDefaultInstance());
    }
}
