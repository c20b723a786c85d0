package app.common.platform;

import com.google.android.gms.common.util.PlatformVersion;

/** Whether the platform lets a web view be captured into a bitmap (KitKat and later). */
public final class ScreenshotSupport {
    public static boolean isSupported() {
        return PlatformVersion.isAtLeastKitKat();
    }
}
