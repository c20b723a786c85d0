package app.common.result;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesUtilLight;

/** Play-services availability answers, from the served basement. */
public final class ServiceUtils {
    public static final int SERVICES_VERSION_CODE = GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;

    private ServiceUtils() {}

    /** Version code of the installed Play services (0 when it is absent). */
    public static int getAvailabilityCode(Context context) {
        return GooglePlayServicesUtilLight.getApkVersion(context);
    }

    /** ConnectionResult code of Play services against the version the client needs. */
    public static int getErrorCode(Context context, int minVersionCode) {
        return GooglePlayServicesUtilLight.isGooglePlayServicesAvailable(context, minVersionCode);
    }

    public static boolean isUpdating(Context context, int errorCode) {
        return GooglePlayServicesUtilLight.isPlayServicesPossiblyUpdating(context, errorCode);
    }
}
