// Stand-in for the Google Mobile Ads SDK: what a mediation adapter is told about a request.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

public class MediationAdConfiguration {
    public MediationAdConfiguration(Context context, String bidResponse, Bundle serverParameters, Bundle mediationExtras,
                                    boolean isTestRequest, Location location, int gender,
                                    int taggedForChildDirectedTreatment, String maxAdContentRating, String requestAgent) {
    }
}
