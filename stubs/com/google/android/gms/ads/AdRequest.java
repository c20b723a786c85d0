// Stand-in for the Google Mobile Ads SDK (play-services-ads is not served): an ad request; carries nothing here.
package com.google.android.gms.ads;

public class AdRequest {
}
