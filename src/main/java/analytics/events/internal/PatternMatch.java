/*
 * Holds a pattern string together with a kind number and flags for negation and case sensitivity,
 * with presence tracked in bitField. Only the pattern has a static setter here, and the builders
 * call it. dynamicMethod supplies the default, new instances, builders and metadata.
 */
package analytics.events.internal;

public final class PatternMatch extends LiteMessage<PatternMatch, PatternMatchBuilder> implements MessageAccessor {
    private static final PatternMatch DEFAULT_INSTANCE;
    /**
     * Bit 0x1 marks the pattern and bit 0x8 marks the kind.
     */
    private int bitField;
    private int kind;
    private String pattern ;
    private boolean negated;
    private boolean caseSensitive;

    public PatternMatch() {
        this.pattern = "";
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke,final Object arg0,final Object arg1) {
        // 0: initialized flag, 2: message info, 3: new message, 4: new builder, 5: default instance
        switch (methodToInvoke - 1) {
            default:
                return null;
            case 5:
                return PatternMatch.DEFAULT_INSTANCE;
            case 4:
                // The builder is created with a null marker, which its constructor ignores.
                return new PatternMatchBuilder(null);
            case 3:
                return new PatternMatch();
            case 2:
                return newMessageInfo(PatternMatch.DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 0:
                return (byte) 1;
        }
    }

    public static PatternMatch getDefaultInstance() {
        return PatternMatch.DEFAULT_INSTANCE;
    }

    public static void setPattern(final PatternMatch patternMatch, final String pattern) {
        // Throws NullPointerException on a null pattern before the presence bit is set, so a
        // rejected call leaves the message unchanged.
        pattern.getClass();
        patternMatch.bitField |= 0x1;
        patternMatch.pattern = pattern;
    }

    public final int getKind() {
        return this.kind;
    }

    public final boolean isCaseSensitive() {
        return this.caseSensitive;
    }

    public final String getPattern() {
        return this.pattern;
    }

    public final boolean isNegated() {
        return this.negated;
    }

    public final boolean hasKind() {
        return (this.bitField & 0x8) != 0x0;
    }

    static {
        LiteMessage.registerDefaultInstance(PatternMatch.class, DEFAULT_INSTANCE = new PatternMatch());
    }
}
