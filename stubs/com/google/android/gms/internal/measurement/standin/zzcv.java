/*
 * Stand-in: Play-services measurement internal class zzcv (enum of value types; the callers name no constant), under the obfuscated name the first commit uses.
 * The served 21.3.0 jars hold a different class of that name, so it lives in this .standin package
 * (a same-name copy would replace the served one). Only the members the callers use.
 */
package com.google.android.gms.internal.measurement.standin;

public enum zzcv {
    ;

    /** The constant with this wire number, or null. */
    public static zzcv zza(int number) {
        for (zzcv value : values()) {
            if (value.ordinal() == number) {
                return value;
            }
        }
        return null;
    }
}
