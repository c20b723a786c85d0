/*
 * Holds a list match made of an enum-coded match type, a negation flag, a single string value and
 * a list of strings, with presence bits for the scalars in bitField. getMatchType decodes the
 * stored int through the same lookup that MatchTypeVerifier uses. dynamicMethod supplies defaults,
 * instances, builders and metadata.
 */
package analytics.events.internal;

import com.google.android.gms.internal.measurement.standin.zzcj;

import java.util.List;

public final class ValueListMatch extends LiteMessage<ValueListMatch, ValueListMatchBuilder> implements MessageAccessor {
    private static final ValueListMatch DEFAULT_INSTANCE;
    /**
     * Bits: 0x1 marks matchType, 0x2 value and 0x4 negated; the list has no bit, so an empty list
     * reads the same as an unset one.
     */
    private int bitField;
    private int matchType;
    private boolean negated;
    private String value;
    private MessageList<String> values;

    public ValueListMatch() {
        this.value = "";
        this.values = LiteMessage.emptyProtobufList();
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        // 0: initialized flag, 2: message info, 3: new message, 4: new builder, 5: default instance
        final int n = methodToInvoke - 1;
        switch (n) {
            default:
                return null;
            case 5:
                return ValueListMatch.DEFAULT_INSTANCE;
            case 4:
                return new ValueListMatchBuilder(null);
            case 3:
                return new ValueListMatch();
            case 2:
                // The entry from zzcj.zzb() sits in the third slot of the metadata array.
                return newMessageInfo(ValueListMatch.DEFAULT_INSTANCE, "", new Object[] { "", "", zzcj.zzb(), "", "", "" });
            case 0:
                return (byte) 1;
        }
    }

    public final zzcj getMatchType() {
        final zzcj zza;
        // An int that zzcj.zza cannot map, which is exactly the case MatchTypeVerifier rejects, is
        // reported as UNKNOWN_MATCH_TYPE rather than null.
        return (zza = zzcj.zza(this.matchType)) == null ? zzcj.UNKNOWN_MATCH_TYPE : zza;
    }

    public final int getValuesCount() {
        return this.values.size();
    }

    public static ValueListMatch getDefaultInstance() {
        return ValueListMatch.DEFAULT_INSTANCE;
    }

    public static ValueListMatch defaultForBuilder() {
        return ValueListMatch.DEFAULT_INSTANCE;
    }

    public final boolean hasNegated() {
        return (this.bitField & 0x4) != 0x0;
    }

    public final boolean hasMatchType() {
        return (this.bitField & 0x1) != 0x0;
    }

    public final boolean hasValue() {
        return (this.bitField & 0x2) != 0x0;
    }

    public final String getValue() {
        return this.value;
    }

    public final boolean isNegated() {
        return this.negated;
    }

    /**
     * Returns the stored list itself, not a copy, so the caller sees the same object that
     * getValuesCount measures.
     */
    public final List<String> getValues() {
        return this.values;
    }

    static {
        LiteMessage.registerDefaultInstance(ValueListMatch.class, DEFAULT_INSTANCE = new ValueListMatch());
    }
}
