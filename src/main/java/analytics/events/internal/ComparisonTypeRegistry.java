/*
 * Declares an EnumValueMap over zzcc and adds no members of its own.
 */
package analytics.events.internal;

import com.google.android.gms.internal.measurement.standin.zzcc;

public final class ComparisonTypeRegistry implements EnumValueMap<zzcc> {

}
