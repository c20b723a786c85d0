package app.cache.tuning;

import android.content.Context;

/** Measurement settings: flag values (the same for every app id here) and the app's own switches. */
public final class Config {
    private final String packageName;
    public boolean engagementDisabled;

    public Config(Context context) {
        this.packageName = context.getPackageName();
    }

    public boolean isEnabled(String appId, CachedFlag<Boolean> flag) {
        return Boolean.TRUE.equals(flag.resolve(null));
    }

    public boolean isFlagEnabled(String appId, CachedFlag<Boolean> flag) {
        return isEnabled(appId, flag);
    }

    public double getDouble(String appId, CachedFlag<? extends Number> flag) {
        return flag.resolve(null).doubleValue();
    }

    public int getInt(String appId, CachedFlag<? extends Number> flag) {
        return flag.resolve(null).intValue();
    }

    public long getLong(String appId, CachedFlag<? extends Number> flag) {
        return flag.resolve(null).longValue();
    }

    public boolean isEngagementDisabled() {
        return engagementDisabled;
    }

    /** True when measurement runs inside Google Play services' own package. */
    public boolean isFirstParty() {
        return "com.google.android.gms".equals(packageName);
    }
}
