// Stand-in for the ads SDK's internal overlay zzd: the intent an ad overlay launches.
package com.google.android.gms.ads.internal.overlay;

import android.content.Intent;

public class zzd {
    public final Intent intent;
    public final Object extra;

    public zzd(Intent intent, Object extra) {
        this.intent = intent;
        this.extra = extra;
    }
}
