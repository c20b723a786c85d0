// Stand-in for the ads SDK's internal zzelo: the exception a malformed proto gives when parsed.
package com.google.android.gms.internal.ads;

import java.io.IOException;

public class zzelo extends IOException {
    public zzelo(String message) {
        super(message);
    }
}
