/*
 * Accepts an int as valid exactly when zzcj.zza maps it to a non-null value, and exposes a shared
 * instance as VERIFIER.
 */
package analytics.events.internal;

import com.google.android.gms.internal.measurement.standin.zzcj;

public final class MatchTypeVerifier implements EnumValueVerifier
{

        public static final EnumValueVerifier VERIFIER = new MatchTypeVerifier();

        @Override
        public final boolean isValid(final int n) {
            return zzcj.zza(n) != null;
        }
    }
