// Stand-in for the Google Mobile Ads SDK (play-services-ads is not served): what an ad overlay launches: the intent (oooO0oOo).
package com.google.android.gms.ads.internal.overlay;

import android.content.Intent;

public final class zzd {
    public final Intent oooO0oOo;
    public final Object extra;

    public zzd(Intent intent) {
        this(intent, null);
    }

    public zzd(Intent intent, Object extra) {
        this.oooO0oOo = intent;
        this.extra = extra;
    }
}
