package analytics.events.internal;

public final class StringComparisonBuilder extends LiteMessageBuilder<StringComparison, StringComparisonBuilder> implements MessageAccessor
{
        public StringComparisonBuilder(BuilderTag tag) {
                super(StringComparison.defaultForBuilder());
        }
}
