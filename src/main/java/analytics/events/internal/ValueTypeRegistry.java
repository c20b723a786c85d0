package analytics.events.internal;

import com.google.android.gms.internal.measurement.zzcv;

public final class ValueTypeRegistry implements EnumValueMap<zzcv>
{

}
