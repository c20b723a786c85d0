/*
 * Builder for ValueListMatch that starts from the shared default and ignores its marker argument.
 */
package analytics.events.internal;

public final class ValueListMatchBuilder extends LiteMessageBuilder<ValueListMatch, ValueListMatchBuilder> implements MessageAccessor
{
        public ValueListMatchBuilder(BuilderMarker tag) {
                super(ValueListMatch.defaultForBuilder());
        }

}
