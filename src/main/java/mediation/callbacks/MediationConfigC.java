/*
 * Subclass of MediationAdConfiguration that adds no fields or methods. Its constructor passes the
 * context, bid response, both bundles, test flag, location, gender, child-directed tag, content
 * rating and request agent through to the superclass.
 */
package mediation.callbacks;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.mediation.MediationAdConfiguration;

import javax.annotation.ParametersAreNonnullByDefault;

import mediation.ads.AdExtras;

/**
 * Unlike the other config classes, maxAdContentRating here has no Nullable annotation, so
 * ParametersAreNonnullByDefault treats it as non-null; location and npaBundle are marked Nullable.
 */
@ParametersAreNonnullByDefault
public class MediationConfigC extends MediationAdConfiguration {

  public MediationConfigC(Context context,
                            String bidResponse,
                            Bundle configuration,
                            Bundle mediationExtras,
                            boolean isTestRequest,
                            @Nullable Location location, int gender,
                            int tagForChildDirectedTreatment,
                            String maxAdContentRating, @Nullable AdExtras npaBundle,
                            String requestAgent) {
    // Arguments go to the superclass positionally, so this list must follow its constructor
    // signature.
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
