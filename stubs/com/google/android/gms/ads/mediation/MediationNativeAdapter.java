// Stand-in for the Google Mobile Ads SDK: a mediation adapter for native ads (a type the mediation
// code names).
package com.google.android.gms.ads.mediation;

public interface MediationNativeAdapter {
}
