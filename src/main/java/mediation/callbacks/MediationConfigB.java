/*
 * Subclass of MediationAdConfiguration with no state or behavior of its own. Its constructor hands
 * all ten arguments to the superclass unchanged and in declaration order.
 */
package mediation.callbacks;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.mediation.MediationAdConfiguration;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Under ParametersAreNonnullByDefault, location and maxAdContentRating are the only parameters
 * marked as allowed to be null.
 */
@ParametersAreNonnullByDefault
public class MediationConfigB extends MediationAdConfiguration {

  public MediationConfigB(Context context,
                            String bidResponse,
                            Bundle configuration,
                            Bundle mediationExtras,
                            boolean isTestRequest,
                            @Nullable Location location, int gender,
                            int tagForChildDirectedTreatment,
                            @Nullable String maxAdContentRating,
                            String requestAgent) {
    // The arguments are forwarded positionally, so their order has to track the superclass
    // constructor signature.
    super(context,
        bidResponse,
        configuration,
        mediationExtras,
        isTestRequest,
        location,
        gender,
        tagForChildDirectedTreatment,
        maxAdContentRating,
        requestAgent);
  }
}
