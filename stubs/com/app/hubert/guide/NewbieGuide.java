// Stand-in for NewbieGuide (com.app.hubert.guide, not served): a small working first-run guide.
// NewbieGuide.with(activity) starts a Builder; show() lays a dimmed overlay with the highlighted
// views cut out over the activity, one GuidePage at a time (a tap goes on), and records the label
// so a guide without alwaysShow(true) shows once.
package com.app.hubert.guide;

import android.app.Activity;

import com.app.hubert.guide.core.Builder;

public final class NewbieGuide {

    private NewbieGuide() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }
}
