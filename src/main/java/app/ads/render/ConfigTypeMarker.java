package app.ads.render;

import com.google.android.gms.internal.ads.zzug$zzm;

/**
 * Value lookup for the {@code zzug$zzm.zza} enum.
 */
public final class ConfigTypeMarker implements EnumValueLookup<zzug$zzm.zza> {}
