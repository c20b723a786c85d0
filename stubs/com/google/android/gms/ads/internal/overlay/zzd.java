// Stand-in for the Google Mobile Ads SDK (play-services-ads is not served): what an ad overlay launches: the intent (oooO0oOo).
package com.google.android.gms.ads.internal.overlay;

import android.content.Intent;

public final class zzd {
    public final Intent oooO0oOo;

    public zzd(Intent intent) {
        this.oooO0oOo = intent;
    }
}
