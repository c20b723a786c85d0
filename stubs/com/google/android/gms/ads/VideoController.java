// Stand-in for the Google Mobile Ads SDK (play-services-ads is not served): the video controller of an ad (type only here).
package com.google.android.gms.ads;

public class VideoController {
}
