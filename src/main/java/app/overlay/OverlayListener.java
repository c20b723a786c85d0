package app.overlay;

import com.google.android.gms.ads.internal.overlay.zzn;

/**
 * Told what happens to an ad overlay: opened, left, paused, resumed, closed (with the reason).
 */
public interface OverlayListener {
    void onUserLeaveHint();

    void onOverlayOpened();

    void onPause();

    void onResume();

    void onOverlayClosed(zzn reason);
}
