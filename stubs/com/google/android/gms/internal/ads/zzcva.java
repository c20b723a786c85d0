// Stand-in for the ads SDK's internal zzcva: the exception an ad that cannot be created throws.
package com.google.android.gms.internal.ads;

public class zzcva extends Exception {
    public zzcva(String message) {
        super(message);
    }
}
