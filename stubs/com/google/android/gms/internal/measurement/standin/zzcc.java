/*
 * Stand-in: Play-services measurement internal class zzcc (enum of string-comparison types), under the obfuscated name the first commit uses.
 * The served 21.3.0 jars hold a different class of that name, so it lives in this .standin package
 * (a same-name copy would replace the served one). Only the members the callers use.
 */
package com.google.android.gms.internal.measurement.standin;

import analytics.events.internal.ComparisonTypeVerifier;
import analytics.events.internal.EnumValueVerifier;

public enum zzcc {
    UNKNOWN_COMPARISON_TYPE(0);

    private final int number;

    zzcc(int number) {
        this.number = number;
    }

    /** The constant with this wire number, or null. */
    public static zzcc zza(int number) {
        for (zzcc value : values()) {
            if (value.number == number) {
                return value;
            }
        }
        return null;
    }

    public static EnumValueVerifier zzb() {
        return ComparisonTypeVerifier.VERIFIER;
    }
}
