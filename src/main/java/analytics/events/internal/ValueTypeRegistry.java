/*
 * Declares an EnumValueMap over zzcv and adds no members of its own.
 */
package analytics.events.internal;

import com.google.android.gms.internal.measurement.standin.zzcv;

public final class ValueTypeRegistry implements EnumValueMap<zzcv>
{

}
