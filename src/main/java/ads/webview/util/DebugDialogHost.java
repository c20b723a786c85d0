package ads.webview.util;

import android.app.AlertDialog;
import android.content.Context;
import android.view.MotionEvent;

import app.ads.render.AdLog;

/**
 * Watches the touches on an ad; a touch with two or more fingers opens the ad's debug dialog,
 * whose help button opens the support page (OpenSupportLinkListener).
 */
public final class DebugDialogHost {
    public final Context context;
    public final String adUnitId;
    public String info;

    public DebugDialogHost(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void handleTouch(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN && event.getPointerCount() == 2) {
            try {
                new AlertDialog.Builder(context)
                        .setTitle("Ad information")
                        .setMessage("Ad unit: " + adUnitId + (info != null ? "\n" + info : ""))
                        .setPositiveButton("Help", new OpenSupportLinkListener(this))
                        .setNegativeButton("Close", NoOpDialogListener.INSTANCE)
                        .show();
            } catch (RuntimeException e) {
                AdLog.warn("Could not show the debug dialog: " + e);
            }
        }
    }
}
