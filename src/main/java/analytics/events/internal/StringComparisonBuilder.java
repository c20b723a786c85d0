/*
 * Builder for StringComparison that starts from the shared default and ignores its marker
 * argument.
 */
package analytics.events.internal;

public final class StringComparisonBuilder extends LiteMessageBuilder<StringComparison, StringComparisonBuilder> implements MessageAccessor
{
        public StringComparisonBuilder(BuilderMarker tag) {
                super(StringComparison.defaultForBuilder());
        }
}
