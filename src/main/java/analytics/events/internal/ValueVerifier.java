/*
 * Accepts an int as valid exactly when zzcv.zza maps it to a non-null value, and exposes a shared
 * instance as VERIFIER.
 */
package analytics.events.internal;

import com.google.android.gms.internal.measurement.standin.zzcv;

public final class ValueVerifier implements EnumValueVerifier
{


        public static final EnumValueVerifier VERIFIER = new ValueVerifier();

        @Override
        public final boolean isValid(final int n) {
            return zzcv.zza(n) != null;
        }
}
