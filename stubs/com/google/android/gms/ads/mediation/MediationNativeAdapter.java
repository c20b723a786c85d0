// Stand-in for the Google Mobile Ads SDK (play-services-ads is not served): a mediation adapter for native ads (type only here).
package com.google.android.gms.ads.mediation;

public interface MediationNativeAdapter {
}
