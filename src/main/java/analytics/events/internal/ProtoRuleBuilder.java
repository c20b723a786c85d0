/*
 * Builder for ProtoRule that sets the name through ProtoRule.setName after any needed copy and
 * returns itself for chaining.
 */
package analytics.events.internal;

public final class ProtoRuleBuilder extends LiteMessageBuilder<ProtoRule, ProtoRuleBuilder> implements MessageAccessor {
            public ProtoRuleBuilder() {
                super(ProtoRule.getDefaultInstance());
        }

     public final ProtoRuleBuilder setName(final String name) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ProtoRule.setName(instance, name);
        return this;
    }

    /**
     * The marker argument is ignored; dynamicMethod passes null here.
     */
    public ProtoRuleBuilder(BuilderMarker tag) {
        super(ProtoRule.getDefaultInstance());
    }
}
