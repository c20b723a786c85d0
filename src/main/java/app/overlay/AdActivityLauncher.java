package app.overlay;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.overlay.zzd;

import app.ads.render.AdLog;

/**
 * Starts what an ad overlay launches (the launch info's intent) and tells the listener; false when
 * there is nothing to start or no activity takes the intent.
 */
public final class AdActivityLauncher {
    public static boolean launch(Activity activity, zzd launchInfo, AdOverlayInfoParcel.LaunchListener listener, Intent intent) {
        if (launchInfo == null || intent == null) {
            AdLog.warn("No intent to launch for the ad overlay.");
            return false;
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AdLog.warn("No activity can open the ad: " + e.getMessage());
            return false;
        }
        if (listener != null) {
            listener.onLaunched();
        }
        return true;
    }
}
