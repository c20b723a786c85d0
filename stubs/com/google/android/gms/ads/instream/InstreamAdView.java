// Stand-in for the Google Mobile Ads SDK (play-services-ads is not served): the view an instream ad is rendered into; a plain FrameLayout.
package com.google.android.gms.ads.instream;

import android.content.Context;
import android.widget.FrameLayout;

public class InstreamAdView extends FrameLayout {
    public InstreamAdView(Context context) {
        super(context);
    }
}
