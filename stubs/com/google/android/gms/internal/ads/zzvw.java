// Stand-in for the ads SDK's internal zzvw (one adapter's response info): adapter, latency, error, extras.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public class zzvw {
    public String adapterClassName;
    public long oOOO00OO;
    public zzvg OOOO0o;
    public Bundle extras;

    public zzvw(String adapterClassName, long latencyMillis, zzvg error, Bundle extras) {
        this.adapterClassName = adapterClassName;
        this.oOOO00OO = latencyMillis;
        this.OOOO0o = error;
        this.extras = extras;
    }
}
