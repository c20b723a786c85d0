package analytics.events.internal;

public final class ValueListMatchBuilder extends LiteMessageBuilder<ValueListMatch, ValueListMatchBuilder> implements MessageAccessor
{
        public ValueListMatchBuilder(BuilderTag tag) {
                super(ValueListMatch.defaultForBuilder());
        }

}
