package app.common.util;

import android.os.Build;

/** Whether the platform is new enough for custom tabs (API 18, which passes binders in bundles). */
public final class PlatformVersionCheck {
    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
    }
}
