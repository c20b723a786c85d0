/*
 * Builder over a PatternMatch whose getters read straight from the instance being built. Its
 * setPattern writes through PatternMatch.setPattern and returns the builder for chaining.
 */
package analytics.events.internal;

public final class PatternMatchBuilder extends LiteMessageBuilder<PatternMatch, PatternMatchBuilder> implements MessageAccessor
{
        public PatternMatchBuilder() {
                super(PatternMatch.getDefaultInstance());
        }
    public final String getPattern() {
        return instance.getPattern();
    }

    public final boolean isCaseSensitive() {
        return instance.isCaseSensitive();
    }

    public final boolean isNegated() {
        return instance.isNegated();
    }

    public final int getKind() {
        return instance.getKind();
    }

    public final boolean hasKind() {
        return instance.hasKind();
    }

    public final PatternMatchBuilder setPattern(final String pattern) {
        // Copies first when isBuilt is set and clears the flag; a null pattern still throws from
        // PatternMatch.setPattern after that copy has been made.
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        PatternMatch.setPattern(instance, pattern);
        return this;
    }

    public PatternMatchBuilder(BuilderMarker token) {
        super(PatternMatch.getDefaultInstance());
    }

}
