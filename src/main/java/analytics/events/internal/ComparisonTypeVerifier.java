/*
 * Accepts an int as valid exactly when zzcc.zza maps it to a non-null value, and exposes a shared
 * instance as VERIFIER.
 */
package analytics.events.internal;

import com.google.android.gms.internal.measurement.standin.zzcc;

public final class ComparisonTypeVerifier implements EnumValueVerifier {

    public static final EnumValueVerifier VERIFIER = new ComparisonTypeVerifier();

    @Override
    public final boolean isValid(final int n) {
        return zzcc.zza(n) != null;
    }
}
