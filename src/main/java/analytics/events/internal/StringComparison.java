/*
 * Holds a string comparison made of an enum-coded comparison type, an ignore-case flag and three
 * strings, with one presence bit per field in bitField. getComparisonType turns the stored int
 * into a zzcc value through the same lookup that ComparisonTypeVerifier uses. dynamicMethod
 * supplies defaults, instances, builders and metadata.
 */
package analytics.events.internal;

import com.google.android.gms.internal.measurement.standin.zzcc;

public final class StringComparison extends LiteMessage<StringComparison, StringComparisonBuilder> implements MessageAccessor {
    private static final StringComparison DEFAULT_INSTANCE;
    /**
     * Bits: 0x1 marks comparisonType, 0x2 ignoreCase, 0x4 value, 0x8 secondValue and 0x10 label.
     */
    private int bitField;
    private int comparisonType;
    private boolean ignoreCase;
    private String value;
    private String secondValue;
    private String label;

    /**
     * All three strings start empty, so the getters return empty strings, not null, on a new
     * instance.
     */
    public StringComparison() {
        this.value = "";
        this.secondValue = "";
        this.label = "";
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        // 0: initialized flag, 2: message info, 3: new message, 4: new builder, 5: default instance
        switch (methodToInvoke - 1) {
            case 5:
                return DEFAULT_INSTANCE;
            case 4:
                return new StringComparisonBuilder(null);
            case 3:
                return new StringComparison();
            case 2:
                // This metadata array carries a non-string entry from zzcc.zzb() in its third
                // slot.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", zzcc.zzb(), "", "", "", ""});
            case 0:
                return (byte) 1;
            default:
                return null;
        }
    }

    public final zzcc getComparisonType() {
        final zzcc zza;
        // An int that zzcc.zza cannot map, which is the same case in which
        // ComparisonTypeVerifier.isValid returns false, comes back as UNKNOWN_COMPARISON_TYPE
        // rather than null.
        return (zza = zzcc.zza(this.comparisonType)) == null ? zzcc.UNKNOWN_COMPARISON_TYPE : zza;
    }

    public static StringComparison getDefaultInstance() {
        return StringComparison.DEFAULT_INSTANCE;
    }

    public static StringComparison defaultForBuilder() {
        return StringComparison.DEFAULT_INSTANCE;
    }

    public final boolean hasValue() {
        return (this.bitField & 0x4) != 0x0;
    }

    public final boolean hasComparisonType() {
        return (this.bitField & 0x1) != 0x0;
    }

    public final boolean hasIgnoreCase() {
        return (this.bitField & 0x2) != 0x0;
    }

    public final boolean isIgnoreCase() {
        return this.ignoreCase;
    }

    public final String getValue() {
        return this.value;
    }

    public final boolean hasSecondValue() {
        return (this.bitField & 0x8) != 0x0;
    }

    public final String getSecondValue() {
        return this.secondValue;
    }

    public final boolean hasLabel() {
        return (this.bitField & 0x10) != 0x0;
    }

    public final String getLabel() {
        return this.label;
    }

    static {
        LiteMessage.registerDefaultInstance(StringComparison.class, DEFAULT_INSTANCE = new StringComparison());
    }
}
