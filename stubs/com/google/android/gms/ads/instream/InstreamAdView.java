// Stand-in for the Google Mobile Ads SDK: the view an in-stream ad renders into (a type the
// mediation code names).
package com.google.android.gms.ads.instream;

import android.content.Context;
import android.widget.FrameLayout;

public class InstreamAdView extends FrameLayout {
    public InstreamAdView(Context context) {
        super(context);
    }
}
