// Stand-in for the ads SDK's internal zzvg (an ad error parcel): its error code field.
package com.google.android.gms.internal.ads;

public class zzvg {
    public int oOOO00O0_4;
    public String message;

    public zzvg(int code, String message) {
        this.oOOO00O0_4 = code;
        this.message = message;
    }
}
