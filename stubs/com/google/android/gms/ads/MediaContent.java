// Stand-in for the Google Mobile Ads SDK (play-services-ads is not served): the media content of a native ad (type only here).
package com.google.android.gms.ads;

public interface MediaContent {
}
