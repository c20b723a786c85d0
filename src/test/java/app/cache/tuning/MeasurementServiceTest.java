/*
 * Tests measurement components built around an Assertions root that is made fresh for each test on
 * the Robolectric application. The cases cover AppSessionState change tracking, StateBuilder
 * record merging, CachedFlag resolution order, two background tasks, engagement and background
 * timing, one-time component initialization, and AppIdUtils lookup. Several cases touch shared
 * static state, such as FlagRegistry flags, RetryCount.VALUES and SharedHandleHolder.handle.
 */
package app.cache.tuning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import analytics.events.internal.ByteBlob;
import analytics.events.internal.ReferrerInfo;
import analytics.events.internal.RetryCount;
import app.measurement.tuning.BackgroundTimer;
import app.measurement.tuning.MeasurementHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MeasurementServiceTest {
    private Assertions root;

    @Before
    public void setUp() {
        root = new Assertions(RuntimeEnvironment.getApplication());
    }

    @Test
    public void sessionStateIsDirtyOnlyOnRealChangesAndTheBundleIndexWraps() {
        AppSessionState state = new AppSessionState(root, "app");
        state.setAppName("scanner");
        assertTrue(state.hasChanges());
        state.clearChanges();
        state.setAppName("scanner");
        assertFalse(state.hasChanges());
        // From Integer.MAX_VALUE, one advance wraps the index to 0 instead of going past the int
        // range, even though getBundleIndex returns a long.
        state.setBundleIndex(Integer.MAX_VALUE);
        state.advanceBundleIndex();
        assertEquals(0L, state.getBundleIndex());
    }

    @Test
    public void stateBuilderMergesRecordsAndBuildsReferrerInfo() {
        StateBuilder builder = new StateBuilder(new Store(root), "app", new Marker());
        builder.mergeFrom(new Record(2, true, true, 5_999L, 7_000L, false, false));
        // The null flags in this record leave the earlier true values in place, as
        // getGooglePlayInstant shows.
        builder.mergeFrom(new Record(2, null, null, 4_000L, 7_500L, false, false));
        ReferrerInfo info = builder.build(4);
        assertEquals(4, info.getInstallVersion());
        assertTrue(info.getGooglePlayInstant());
        ByteBlob blob = info.getReferrerBytes();
        assertEquals(Arrays.asList(4L), blob.getValueBitsList());
        // 5_999 becomes 5, and 7_000 and 7_500 both become 7, so these times are kept as whole
        // thousands rounded down.
        assertEquals(5L, blob.getTimestampsList().get(0).getLongValue());
        assertEquals(Arrays.asList(7L, 7L), blob.getTimestampListsList().get(0).getValuesList());

        // In this record the first boolean after the times is set, and the list becomes [9]
        // instead of growing from [7, 7].
        builder.mergeFrom(new Record(2, null, null, null, 9_000L, true, false));
        assertEquals(Arrays.asList(9L), builder.build(4).getReferrerBytes().getTimestampListsList().get(0).getValuesList());
    }

    @Test
    public void cachedFlagResolvesOverrideThenDefaultThenCacheThenRefresh() throws Exception {
        CachedFlag<Long> flag = FlagRegistry.NUMBER_FLAG;
        // NUMBER_FLAG is a shared object, so its cache is emptied before the steps below.
        flag.cachedValue = null;
        RetryCount.VALUES.put("first", 9L);
        assertEquals(Long.valueOf(3L), flag.resolve(3L));
        SharedHandleHolder.handle = null;
        assertEquals(Long.valueOf(0L), flag.resolve(null));
        SharedHandleHolder.handle = root;
        assertEquals(Long.valueOf(0L), flag.resolve(null)); // main thread: cache only, still empty
        AtomicReference<Long> fresh = new AtomicReference<>();
        Thread worker = new Thread(() -> fresh.set(flag.resolve(null)));
        worker.start();
        worker.join();
        // On the worker thread, resolve reads RetryCount.VALUES and returns 9, which also fills
        // the cache.
        assertEquals(Long.valueOf(9L), fresh.get());
        assertEquals(Long.valueOf(9L), flag.resolve(null)); // main thread now reads the refreshed cache
        RetryCount.VALUES.clear();
    }

    @Test
    public void tasksFetchSettingsAndTheDeepLinkRetrieverGivesUpAfterFiveTries() {
        FlagRegistry.LONG_FLAG.cachedValue = 42L;
        AtomicReference<Object> result = new AtomicReference<>();
        new BlockingLongFetchTask(root.getEvents(), result).run();
        assertEquals(42L, result.get());
        FlagRegistry.LONG_FLAG.cachedValue = null;

        DeferredLinkRetriever retriever = new DeferredLinkRetriever(root.getEvents());
        // Seven runs go past the five tries named by the test, after which the stored retrieved
        // flag must be true.
        for (int i = 0; i < 7; i++) {
            retriever.run();
        }
        assertTrue(root.getStoredState().deferredDeepLinkRetrieved.getValue());
    }

    @Test
    public void engagementDropsShortExposuresThenLogsAndBackgroundLogsAppBackground() {
        MeasurementHost host = root.getSessionTracker();
        BackgroundTimer timer = host.timer;
        timer.setTimes(10_000L);
        // An exposure 800 ms after the 10_000 start is dropped; one of 2_500 ms is long enough to
        // be logged.
        assertFalse(timer.recordEngagement(false, false, 10_800L));
        assertTrue(timer.recordEngagement(false, false, 12_500L));

        host.context.schedule(15_000L);
        // Two seconds of main looper time let the work scheduled at 15_000 run and set
        // backgrounded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(root.getStoredState().backgrounded.getValue());
    }

    @Test
    public void componentsInitializeOnceAndOnlyForcedOnesRunTheirInit() {
        TestComponent ready = new TestComponent(root, false);
        // When isReadyToInitialize is false, initialize runs no onInitialize, yet a second
        // initialize still throws.
        ready.initialize();
        assertEquals(0, ready.inits);
        assertThrows(IllegalStateException.class, ready::initialize);

        TestComponent waiting = new TestComponent(root, true);
        // When it is true, initialize leaves the component uninitialized until forceInitialize
        // calls onInitialize once.
        waiting.initialize();
        assertThrows(IllegalStateException.class, waiting::checkInitialized);
        waiting.forceInitialize();
        assertEquals(1, waiting.inits);
    }

    @Test
    public void mappedValuesPairKeysWithValuesUpToTheShorterArray() {
        // A null key matches the null entry at index 0 and gets "x".
        assertEquals("x", AppIdUtils.lookupMappedValue(null, new String[]{null, "b"}, new String[]{"x", "y"}));
        // "c" sits at index 2, past the end of the two values, so the result is null.
        assertNull(AppIdUtils.lookupMappedValue("c", new String[]{"a", "b", "c"}, new String[]{"x", "y"}));
    }

    private static final class TestComponent extends InitializableComponent2 {
        private final boolean ready;
        int inits;

        TestComponent(Assertions host, boolean ready) {
            super(host);
            this.ready = ready;
        }

        @Override
        public boolean isReadyToInitialize() {
            return ready;
        }

        @Override
        public void onInitialize() {
            inits++;
        }
    }
}
