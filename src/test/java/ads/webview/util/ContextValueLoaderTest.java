/*
 * Tests that DeferredContextTask, run on its own thread, fills a ContextValueLoader's value and
 * wakes waiters on the loader's lock. ContextStringCallback then stores a result string in the
 * loader's preferences under the key it was given.
 */
package ads.webview.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContextValueLoaderTest {

    @Test
    public void deferredTaskStoresTheLoadedValueAndResultsAreKeptByCounter() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ContextValueLoader loader = new ContextValueLoader();
        Thread loading = new Thread(new DeferredContextTask(loader, context));
        // The lock is held from before the thread starts, and the loop re-checks value after each
        // wait, so an early or spurious wake-up cannot end the wait before the value is set.
        synchronized (ContextValueLoader.lockOf(loader)) {
            loading.start();
            while (loader.value == null) {
                ContextValueLoader.lockOf(loader).wait(10_000);
            }
        }
        assertNotNull(loader.value);

        new ContextStringCallback(loader, context, "clicks").onResult("3");
        assertEquals("3", context.getSharedPreferences(ContextValueLoader.PREFERENCES, Context.MODE_PRIVATE).getString("clicks", null));
    }
}
