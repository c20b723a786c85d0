/*
 * Declares an EnumValueMap over zzcj and adds no members of its own.
 */
package analytics.events.internal;

import com.google.android.gms.internal.measurement.standin.zzcj;

public final class MatchTypeRegistry implements EnumValueMap<zzcj>
{

}
