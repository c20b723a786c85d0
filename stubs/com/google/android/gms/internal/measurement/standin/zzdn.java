/*
 * Stand-in: Play-services measurement internal class zzdn (verifier of ResponseConfig's version field), under the obfuscated name the first commit uses.
 * The served 21.3.0 jars hold a different class of that name, so it lives in this .standin package
 * (a same-name copy would replace the served one). Only the members the callers use.
 */
package com.google.android.gms.internal.measurement.standin;

import analytics.events.internal.EnumValueVerifier;

public final class zzdn {
    private zzdn() {}

    /** Accepts the one version the message names (its default, 1). */
    public static EnumValueVerifier zzb() {
        return number -> number == 1;
    }
}
