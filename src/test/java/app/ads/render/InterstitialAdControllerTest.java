/*
 * Drives an InterstitialAdController under Robolectric through its required order: set the ad unit
 * id once, load with request extras, then show. It also checks that skipping a step throws
 * IllegalStateException.
 */
package app.ads.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.os.Bundle;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdControllerTest {
    @Test
    public void loadsThroughTheRemoteManagerThenShows() {
        InterstitialAdController controller = new InterstitialAdController(RuntimeEnvironment.getApplication());
        assertThrows(IllegalStateException.class, controller::show);
        assertEquals(0, controller.getAdMetadata().size());

        controller.setAdUnitId("unit-1");
        // A second setAdUnitId throws even with a different id, so the id can be set only once.
        assertThrows(IllegalStateException.class, () -> controller.setAdUnitId("unit-2"));
        Bundle extras = new Bundle();
        extras.putString("k", "v");
        controller.setImmersiveModeEnabled(true);
        controller.loadAd(new AdRequestData(extras));
        controller.show();

        // After show, the metadata bundle reports the unit id under "ad_unit_id".
        assertEquals("unit-1", controller.getAdMetadata().getString("ad_unit_id"));
        // The Bundle from AdRequestData reaches the adapter creator with its "k" entry intact.
        assertEquals("v", controller.adapterCreator.requestExtras.getString("k"));
    }

    @Test
    public void loadWithoutAdUnitFails() {
        InterstitialAdController controller = new InterstitialAdController(RuntimeEnvironment.getApplication());
        assertThrows(IllegalStateException.class, () -> controller.loadAd(new AdRequestData(new Bundle())));
    }
}
