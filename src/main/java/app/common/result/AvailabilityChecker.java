package app.common.result;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.HideFirstParty;
import com.google.android.gms.common.internal.ShowFirstParty;

/**
 * A wrapper class to check the availability of Google Play services on the device.
 */
@KeepForSdk
@ShowFirstParty
public class AvailabilityChecker {

    /**
     * Version code that {@link #checkAvailability(Context)} checks against.
     */
    @KeepForSdk
    public static final int GOOGLE_PLAY_VERSION_CODE = ServiceUtils.SERVICES_VERSION_CODE;

    /**
     * Instance of the class.
     */
    public static final AvailabilityChecker INSTANCE = new AvailabilityChecker();

    @KeepForSdk
    public AvailabilityChecker() {
        // Nothing to do here.
    }

    /**
     * Returns an instance of {@link AvailabilityChecker}.
     */
    @KeepForSdk
    public static AvailabilityChecker getInstance() {
        // Returns the shared instance, but the public constructor still allows separate ones.
        return INSTANCE;
    }


    @KeepForSdk
    @ShowFirstParty
    public int getAvailabilityCode(Context context) {
        return ServiceUtils.getAvailabilityCode(context);
    }

    @KeepForSdk
    @HideFirstParty
    public int checkAvailability(Context context) {
        // Checks against the fixed GOOGLE_PLAY_VERSION_CODE rather than a caller-chosen value.
        return resolveErrorCode(context, GOOGLE_PLAY_VERSION_CODE);
    }

    /**
     * The second argument goes to ServiceUtils.getErrorCode unchanged.
     */
    @KeepForSdk
    public int resolveErrorCode(Context context, int statusCode) {
        int errorCode = ServiceUtils.getErrorCode(context, statusCode);
        // While an update is in progress, SERVICE_UPDATING (18) is returned instead of the computed
        // error code.
        if (ServiceUtils.isUpdating(context, errorCode)) {
            return ConnectionResult.SERVICE_UPDATING;
        }
        return errorCode;
    }
}
