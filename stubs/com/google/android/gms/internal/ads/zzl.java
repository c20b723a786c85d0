// Stand-in for the Google Mobile Ads SDK (play-services-ads is not served): the checked error a request throws when its headers or body can't be made.
package com.google.android.gms.internal.ads;

public class zzl extends Exception {
    public zzl(String message) {
        super(message);
    }
}
