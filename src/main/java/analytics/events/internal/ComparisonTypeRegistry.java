package analytics.events.internal;

import com.google.android.gms.internal.measurement.zzcc;

public final class ComparisonTypeRegistry implements EnumValueMap<zzcc> {

}
