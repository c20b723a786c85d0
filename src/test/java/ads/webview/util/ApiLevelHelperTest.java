/*
 * Robolectric tests of ApiLevelHelper. forSdkVersion picks one helper class from the SDK level,
 * and the chosen helper then sets up WebView settings and decides whether a configuration change
 * should be handled. Each test builds a real activity through Robolectric, so the helper runs
 * against framework objects rather than mocks.
 */
package ads.webview.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.webkit.WebSettings;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads.render.AdConfigKeys;
import app.ads.render.FeatureManager;

@RunWith(RobolectricTestRunner.class)
public class ApiLevelHelperTest {

    @Test
    public void forSdkVersionPicksTheHelperOfTheHighestLevelReached() {
        // Levels map to the highest threshold reached. 16 stays on the base class and 17 gets V17.
        // 23 and 25 land on V21 and V24, the nearest lower thresholds, and 35 gets V28.
        assertEquals(ApiLevelHelper.class, ApiLevelHelper.forSdkVersion(16).getClass());
        assertEquals(ApiLevelHelperV17.class, ApiLevelHelper.forSdkVersion(17).getClass());
        assertEquals(ApiLevelHelperV21.class, ApiLevelHelper.forSdkVersion(23).getClass());
        assertEquals(ApiLevelHelperV24.class, ApiLevelHelper.forSdkVersion(25).getClass());
        assertEquals(ApiLevelHelperV28.class, ApiLevelHelper.forSdkVersion(35).getClass());
    }

    @Test
    public void configureWebSettingsAppliesStorageZoomAndAccessSettings() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebSettings settings = new WebView(activity).getSettings();

        // Level 35 is used so the newest helper's settings are the ones checked; the call must
        // report true before the getters are read.
        assertTrue(ApiLevelHelper.forSdkVersion(35).configureWebSettings(activity, settings));

        assertTrue(settings.getDatabaseEnabled());
        assertTrue(settings.getDomStorageEnabled());
        assertTrue(settings.getBuiltInZoomControls());
        assertFalse(settings.getDisplayZoomControls());
        assertFalse(settings.getAllowContentAccess());
        assertFalse(settings.getAllowFileAccessFromFileURLs());
        assertFalse(settings.getAllowUniversalAccessFromFileURLs());
    }

    @Test
    public void multiWindowIsSeenWhenTheConfigurationIsSmallerThanTheDisplay() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A copy of the activity's own configuration with half its width models a window narrower
        // than the display, as in split screen.
        Configuration half = new Configuration(activity.getResources().getConfiguration());
        half.screenWidthDp /= 2;
        ApiLevelHelper helper = ApiLevelHelper.forSdkVersion(35);

        assertTrue(helper.shouldHandleConfigChange(activity, half));

        // The check is turned off through a flag in FeatureManager's preferences; commit finishes
        // the write before the helper reads it again, so the same half-width configuration is then
        // not handled.
        AdConfigKeys.initialize(activity);
        activity.getSharedPreferences(FeatureManager.PREFERENCES, Context.MODE_PRIVATE).edit()
                .putBoolean(AdConfigKeys.MULTI_WINDOW_CHECK_ENABLED.name, false).commit();
        assertFalse(helper.shouldHandleConfigChange(activity, half));
    }
}
