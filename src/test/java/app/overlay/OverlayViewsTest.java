/*
 * Tests three overlay view classes on their own. The first stores a bitmap in ErrorReporter's
 * bitmap store, puts the returned key into the overlay's background info, runs
 * OverlayBackgroundTask and expects that same bitmap object as the window background. The second
 * builds DetachedAdView over a proxy host and expects the ad view to be taken out of its parent,
 * with its index, parent and layout params kept and the host marked as in the overlay. The third
 * expects AdTouchLayout to intercept nothing and a two-finger touch to show a dialog whose
 * positive button starts an activity.
 */
package app.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;

import ads.webview.ErrorReporter;
import app.ads.render.AdViewHost;

@RunWith(RobolectricTestRunner.class)
public class OverlayViewsTest {

    @Test
    public void backgroundTaskSetsTheStoredBitmapAsWindowBackground() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        AdOverlay overlay = new WindowAdOverlay(activity);
        overlay.adOverlayInfo = new AdOverlayInfoParcel();
        overlay.adOverlayInfo.OooO00o = new AdOverlayInfoParcel.BackgroundInfo();
        // The value putBitmap returns is the key the task is expected to look the bitmap up by.
        overlay.adOverlayInfo.OooO00o.oOOO0O0O = ErrorReporter.getBitmapStore().putBitmap(bitmap);

        // get waits up to 10 seconds for the scheduled work. The main looper is then drained, so
        // any step the task posted there also runs before the check.
        new OverlayBackgroundTask(overlay).schedule().get(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();

        // assertSame requires the stored bitmap object itself, not a copy of it.
        assertSame(bitmap, ((BitmapDrawable) activity.getWindow().getDecorView().getBackground()).getBitmap());
    }

    @Test
    public void detachedAdViewLeavesItsParentAndRemembersItsPlace() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        View ad = new View(activity);
        parent.addView(new View(activity));
        // The ad is the second child, hence the expected index 1, and its height of 20 is what the
        // detached view should keep.
        parent.addView(ad, new FrameLayout.LayoutParams(10, 20));
        // A one-element array lets the proxy's lambda write the flag, because captured locals must
        // be effectively final.
        boolean[] inOverlay = new boolean[1];

        DetachedAdView detached = new DetachedAdView(host(ad, inOverlay));

        assertEquals(1, detached.index);
        assertSame(parent, detached.parentView);
        assertEquals(20, detached.layoutParams.height);
        // One child left means the ad was removed and its sibling stayed.
        assertEquals(1, parent.getChildCount());
        assertTrue(inOverlay[0]);
        try {
            // The ad now has no parent, so building a second detached view from it is expected to
            // throw AdOverlayException.
            new DetachedAdView(host(ad, inOverlay));
            fail();
        } catch (AdOverlayException expected) {
        }
    }

    @Test
    public void touchLayoutNeverInterceptsAndATwoFingerTouchOpensTheDebugDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdTouchLayout layout = new AdTouchLayout(activity, "unit-1", "info");
        long now = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] properties = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        properties[1].id = 1;
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        // ACTION_POINTER_DOWN with pointer index 1 shifted into the action bits describes a second
        // finger landing; there are two pointers with ids 0 and 1, and every coordinate is 0.
        MotionEvent twoFingers = MotionEvent.obtain(now, now, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);

        // Both the one-finger down and the two-finger event return false, so the layout only
        // watches touches; the dialog below comes from the second event.
        assertFalse(layout.onInterceptTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0)));
        assertFalse(layout.onInterceptTouchEvent(twoFingers));

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button is expected to start an activity on the application that views a
        // fixed help page.
        assertEquals("https://support.google.com/dfp_premium/answer/7160685#push",
                shadowOf(activity.getApplication()).getNextStartedActivity().getDataString());
    }

    /** A proxy, so the test needs only the members DetachedAdView calls. */
    private static AdViewHost host(View view, boolean[] inOverlay) {
        // Any host method other than these five throws UnsupportedOperationException naming it, so
        // a new call from DetachedAdView fails the test visibly. setInOverlay stores its argument
        // and returns null, as a void method does.
        return (AdViewHost) Proxy.newProxyInstance(AdViewHost.class.getClassLoader(), new Class<?>[] {AdViewHost.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getLayoutParams": return view.getLayoutParams();
                        case "getParent": return view.getParent();
                        case "getHostContext": return view.getContext();
                        case "getView": return view;
                        case "setInOverlay": inOverlay[0] = (Boolean) args[0]; return null;
                        default: throw new UnsupportedOperationException(method.getName());
                    }
                });
    }
}
