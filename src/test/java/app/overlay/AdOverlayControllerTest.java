/*
 * Drives AdOverlayController through activity lifecycle calls and records, in the events list,
 * each hook of the parcel that it reaches. The parcel method fills an AdOverlayInfoParcel with a
 * lifecycle listener, a click hook, a zzd holding the launch intent and a launch hook, each adding
 * a word to events. The first test expects an exact event order and the launch intent started from
 * the activity. The second expects the activity to finish in three cases, with a single event
 * recorded.
 */
package app.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.overlay.zzd;
import com.google.android.gms.ads.internal.overlay.zzn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdOverlayControllerTest {
    /**
     * JUnit creates a new instance for each test method, so every test starts with an empty list
     * shared by all the parcels that test builds.
     */
    private final List<String> events = new ArrayList<>();

    private AdOverlayInfoParcel parcel(Intent launch) {
        AdOverlayInfoParcel parcel = new AdOverlayInfoParcel();
        parcel.OOOO0o = new OverlayListener() {
            public void onUserLeaveHint() { events.add("leave"); }
            public void onOverlayOpened() { events.add("opened"); }
            public void onPause() { events.add("pause"); }
            public void onResume() { events.add("resume"); }
            // The reason is joined by string concatenation, so the expected "closed OTHER" is the
            // string form of the zzn value.
            public void onOverlayClosed(zzn reason) { events.add("closed " + reason); }
        };
        parcel.oOOO00OO = () -> events.add("clicked");
        parcel.oOOO00O0_4 = new zzd(launch);
        parcel.oooO0oOo = () -> events.add("launched");
        return parcel;
    }

    @Test
    public void forwardsTheLifecycleLaunchesTheAdAndClosesOnce() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Intent launch = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.invalid/ad"));
        AdOverlayController controller = new AdOverlayController(activity, parcel(launch));

        controller.onCreate(null);
        controller.onResume();
        controller.onUserLeaveHint();
        controller.onPause();
        // Finishing the activity makes the next onPause happen while it finishes. The expected
        // list still ends with a single "closed OTHER" after onStop and onDestroy, so the close is
        // reported once.
        activity.finish();
        controller.onPause();
        controller.onStop();
        controller.onDestroy();

        // "clicked", "opened" and "launched" all come from onCreate, before the first "resume".
        assertEquals(Arrays.asList("clicked", "opened", "launched", "resume", "leave", "pause", "pause", "closed OTHER"), events);
        // The activity is expected to start the very intent handed to the zzd.
        assertEquals(launch, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void finishesOnSecondResumeOnRestoredStateAndWithoutParcel() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdOverlayController controller = new AdOverlayController(activity, parcel(new Intent(Intent.ACTION_VIEW)));
        controller.onResume();
        Bundle state = new Bundle();
        controller.onSaveInstanceState(state);
        // A second onResume, after the state has been saved, is expected to finish the activity.
        controller.onResume();
        assertTrue(activity.isFinishing());

        Activity restored = Robolectric.buildActivity(Activity.class).setup().get();
        // A controller created from the saved bundle finishes its activity, even though its parcel
        // holds no launch intent.
        new AdOverlayController(restored, parcel(null)).onCreate(state);
        assertTrue(restored.isFinishing());

        Activity empty = Robolectric.buildActivity(Activity.class).setup().get();
        // A null parcel through onCreate and onDestroy must not throw and must still finish the
        // activity.
        AdOverlayController withoutParcel = new AdOverlayController(empty, null);
        withoutParcel.onCreate(null);
        withoutParcel.onDestroy();
        assertTrue(empty.isFinishing());
        // The only event is the first "resume": the second resume, the restored controller and the
        // controller without a parcel reach no hooks.
        assertEquals(Arrays.asList("resume"), events);
    }
}
