package app.ads.render;

import android.content.Context;
import android.content.Intent;

/** Whether a browser on the device offers custom tabs. */
public final class CustomTabsSupport {
    public static boolean isSupported(Context context) {
        Intent service = new Intent("android.support.customtabs.action.CustomTabsService");
        return !context.getPackageManager().queryIntentServices(service, 0).isEmpty();
    }
}
