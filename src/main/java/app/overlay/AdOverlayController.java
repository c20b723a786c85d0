/*
 * Relays the ad activity's lifecycle callbacks to the overlay listener held in the
 * AdOverlayInfoParcel's OOOO0o field, and launches the ad's target in onCreate. The hasResumed
 * flag is saved and restored so that the overlay runs at most once: a recreated or re-resumed
 * activity finishes itself. Close is reported through notifyOverlayClosed, which onPause, onStop
 * and onDestroy each call once the activity is finishing.
 */
package app.overlay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.overlay.zzn;

import ads.webview.ErrorReporter;
import com.google.android.gms.dynamic.IObjectWrapper;
import app.ads.render.OverlayCallbackBase;

/**
 * Forwards the ad activity's lifecycle to the overlay listener.
 */
public final class AdOverlayController extends OverlayCallbackBase {

    public AdOverlayInfoParcel adOverlayInfo;

    public Activity activity;

    /**
     * Set on the first onResume; saved in onSaveInstanceState so a recreated activity can tell
     * that the overlay already ran.
     */
    public boolean hasResumed = false;

    /**
     * Guards notifyOverlayClosed so the listener hears about the close only once.
     */
    public boolean closeNotified = false;

    public AdOverlayController(Activity activity, AdOverlayInfoParcel adOverlayInfo) {
        this.adOverlayInfo = adOverlayInfo;
        this.activity = activity;
    }

    @Override
    public final void onUserLeaveHint() throws RemoteException {
        if (this.adOverlayInfo.OOOO0o != null) {
            this.adOverlayInfo.OOOO0o.onUserLeaveHint();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) throws RemoteException {
        // onCreate reads this same key to decide whether to finish straight away.
        outState.putBoolean("com.google.android.gms.ads.internal.overlay.hasResumed", this.hasResumed);
    }

    @Override
    public final void onRestart() throws RemoteException {
    }

    @Override
    public final void onBackPressed() throws RemoteException {
    }

    @Override
    public final void setAdClickHandler(IObjectWrapper adClickHandler) throws RemoteException {
    }

    @Override
    public final boolean handlesBackPress() throws RemoteException {
        return false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // True only when the activity is being recreated after it had already resumed; a fresh
        // launch has a null bundle and gives false.
        final boolean alreadyResumed = savedInstanceState != null && savedInstanceState.getBoolean("com.google.android.gms.ads.internal.overlay.hasResumed", false);
        if (adOverlayInfo == null) {
            activity.finish();
        } else if (alreadyResumed) {
            activity.finish();
        } else {
            // The click and open callbacks fire only on a first creation, not when the activity is
            // recreated from saved state.
            if (savedInstanceState == null) {
                if (adOverlayInfo.oOOO00OO != null) {
                    adOverlayInfo.oOOO00OO.onAdClicked();
                }
                // A missing extra counts as true, so the listener is told the overlay opened
                // unless the intent sets the extra to false.
                if (activity.getIntent() != null && activity.getIntent().getBooleanExtra("shouldCallOnOverlayOpened", true) && adOverlayInfo.OOOO0o != null) {
                    adOverlayInfo.OOOO0o.onOverlayOpened();
                }
            }

            ErrorReporter.ensureInitialized();
            Activity activity = this.activity;
            final AdOverlayInfoParcel adOverlayInfoParcel = this.adOverlayInfo;
            // If the launcher reports failure, the activity finishes instead of staying open with
            // nothing to show.
            if (!AdActivityLauncher.launch(activity, adOverlayInfoParcel.oOOO00O0_4, adOverlayInfoParcel.oooO0oOo, adOverlayInfoParcel.oOOO00O0_4.oooO0oOo)) {
                this.activity.finish();
            }
        }
    }

    @Override
    public final void onAttachedToWindow() throws RemoteException {
    }

    @Override
    public final void onDestroy() throws RemoteException {
        // onPause, onStop and onDestroy all check isFinishing; whichever runs first reports the
        // close, and the closeNotified flag turns the later calls into no-ops.
        if (activity.isFinishing()) {
           notifyOverlayClosed();
        }
    }

    @Override
    public final void onPause() throws RemoteException {
        OverlayListener listener = adOverlayInfo.OOOO0o;
        if (listener != null) {
            listener.onPause();
        }
        if (activity.isFinishing()) {
            notifyOverlayClosed();
        }
    }

    @Override
    public final void onResume() throws RemoteException {
        // A second resume of the same instance ends the activity rather than notifying the
        // listener again.
        if (hasResumed) {
            activity.finish();
            return;
        }
        hasResumed = true;
        OverlayListener listener = adOverlayInfo.OOOO0o;
        if (listener != null) {
            listener.onResume();
        }
    }

    @Override
    public final void onStart() throws RemoteException {
    }

    @Override
    public final void onStop() throws RemoteException {
        if (activity.isFinishing()) {
            notifyOverlayClosed();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) throws RemoteException {
    }

    /**
     * Synchronized so two callers cannot both pass the check. The flag is set even when there is
     * no listener, so later calls still do nothing.
     */
    public final synchronized void notifyOverlayClosed() {
        if (!closeNotified) {
            if (adOverlayInfo != null && adOverlayInfo.OOOO0o != null) {
                adOverlayInfo.OOOO0o.onOverlayClosed(zzn.OTHER);
            }
            this.closeNotified = true;
        }
    }
}
