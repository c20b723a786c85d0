/*
 * Builder whose product is RuleCondition; setToken writes RuleCondition's value field, copying
 * first if a message was already built.
 */
package analytics.events.internal;

public final class ReferrerTokenBuilder extends GeneratedBuilder<RuleCondition, ReferrerTokenBuilder> implements MessageOrBuilder {

    public ReferrerTokenBuilder() {
        super(RuleCondition.getDefaultInstance());
    }

    public final ReferrerTokenBuilder setToken(String value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }

        RuleCondition.setValue(instance, value);
        return this;
    }

    public ReferrerTokenBuilder(BuilderMarker tag) {
        super(RuleCondition.getDefaultInstance());
    }
}
