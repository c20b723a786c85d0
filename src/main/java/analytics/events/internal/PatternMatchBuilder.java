package analytics.events.internal;

public final class PatternMatchBuilder extends LiteMessageBuilder<PatternMatch, PatternMatchBuilder> implements MessageAccessor
{
        public PatternMatchBuilder() {
                super(PatternMatch.getDefaultInstance());
        }
    public final String getPattern() {
        return ((PatternMatch)instance).getPattern();
    }

    public final boolean isCaseSensitive() {
        return ((PatternMatch)instance).isCaseSensitive();
    }

    public final boolean isNegated() {
        return ((PatternMatch)instance).isNegated();
    }

    public final int getKind() {
        return ((PatternMatch)instance).getKind();
    }

    public final boolean hasKind() {
        return ((PatternMatch)instance).hasKind();
    }

    public final PatternMatchBuilder setPattern(final String pattern) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        PatternMatch.setPattern((PatternMatch)instance, pattern);
        return this;
    }

    public PatternMatchBuilder(BuilderMarker token) {
        super(PatternMatch.getDefaultInstance());
    }

}
