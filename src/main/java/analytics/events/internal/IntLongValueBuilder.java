/*
 * Builder that changes an IntLongValue through its static setters and returns itself so that calls
 * can be chained.
 */
package analytics.events.internal;

public final class IntLongValueBuilder extends LiteMessageBuilder<IntLongValue, IntLongValueBuilder> implements MessageAccessor
{
        public IntLongValueBuilder() {
                super(IntLongValue.getDefaultInstance());
        }

    public final IntLongValueBuilder setIntValue(final int intValue) {
        // If isBuilt is set, copyOnWrite runs and the flag is cleared before the write, so a run
        // of setters copies at most once until isBuilt is set again.
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        IntLongValue.setIntValue(instance, intValue);
        return this;
    }

    public final IntLongValueBuilder setLongValue(final long longValue) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        IntLongValue.setLongValue(instance, longValue);
        return this;
    }

    public IntLongValueBuilder(BuilderMarker marker) {
        super(IntLongValue.getDefaultInstance());
    }

}
