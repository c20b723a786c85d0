/*
 * Tests the future utilities in this package through three scenarios, each driven by ValueFutures
 * that the test completes by hand. The first chains a ChainedFuture transform into
 * Futures.transformAsync. It then checks that a timeout fails the result with a TimeoutException
 * cause and cancels the input from the scheduler thread. The second checks that addCallback passes
 * on the original failure and that catching turns a matching exception into a value. The third
 * subclasses InputFutureCombiner as Sum, which adds each input in handleInput and sets the total
 * once all inputs are processed.
 */
package app.ads.render;

import com.google.common.util.concurrent.ListenableFuture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.android.gms.internal.ads.zzdwy;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;

public class FutureChainTest {
    @Test
    public void transformsChainsAndTimesOut() throws Exception {
        ValueFuture<Integer> input = new ValueFuture<>();
        // The input 41 becomes "v" + 42 = "v42" here, and transformAsync then appends "!" to give
        // "v42!".
        ChainedFuture<String> chained = ChainedFuture.of(input).transform(v -> "v" + (v + 1), DirectExecutor.INSTANCE);
        ListenableFuture<String> async = Futures.transformAsync(chained, s -> Futures.immediateFuture(s + "!"), DirectExecutor.INSTANCE);
        input.set(41);
        assertEquals("v42!", async.get());

        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
        ValueFuture<String> never = new ValueFuture<>();
        try {
            // never is left incomplete, so only the 20 ms timeout can finish the chain; the 2 s
            // bound on get only guards against a hang.
            ChainedFuture.of(never).withTimeout(20, TimeUnit.MILLISECONDS, scheduler).get(2, TimeUnit.SECONDS);
            fail();
        } catch (ExecutionException e) {
            // The timeout arrives as the cause of an ExecutionException; a TimeoutException thrown
            // by get itself would mean the 2 s bound ran out instead.
            assertTrue(e.getCause() instanceof TimeoutException);
            // The timer thread cancels the input just after failing the result.
            try {
                never.get(2, TimeUnit.SECONDS);
                fail();
            } catch (CancellationException cancelled) {
                assertTrue(never.isCancelled());
            }
        } finally {
            scheduler.shutdownNow();
        }
    }

    @Test
    public void callbackGetsTheCauseAndCatchingRecovers() throws Exception {
        IllegalStateException cause = new IllegalStateException("boom");
        AtomicReference<Throwable> seen = new AtomicReference<>();
        Futures.addCallback(Futures.<String>immediateFailedFuture(cause), new ResultCallback<String>() {
            @Override
            public void onFailure(Throwable th) {
                seen.set(th);
            }

            @Override
            public void onSuccess(String s) {
                fail();
            }
        }, DirectExecutor.INSTANCE);
        // The input was already failed, so the callback must have run by the time addCallback
        // returns, and it receives the original exception, not a wrapper.
        assertSame(cause, seen.get());

        ListenableFuture<String> failed = Futures.immediateFailedFuture(cause);
        // catching matches the IllegalStateException and maps it through getMessage, so the result
        // is "boom".
        assertEquals("boom", ChainedFuture.of(failed).catching(IllegalStateException.class, Throwable::getMessage, DirectExecutor.INSTANCE).get());
    }

    @Test
    public void combinerCompletesAfterAllInputsAndFailsOnTheFirstFailure() throws Exception {
        ValueFuture<Integer> a = new ValueFuture<>();
        ValueFuture<Integer> b = new ValueFuture<>();
        Sum sum = new Sum(new zzdwy<ListenableFuture<Integer>>(a, b), true);
        a.set(2);
        // Only a is done, so the sum must still be pending.
        assertTrue(!sum.isDone());
        b.set(3);
        assertEquals(Integer.valueOf(5), sum.get());

        ValueFuture<Integer> c = new ValueFuture<>();
        // The second input is never completed, so the failure can only come from c, and the
        // combiner must fail without waiting for it.
        Sum failing = new Sum(new zzdwy<ListenableFuture<Integer>>(c, new ValueFuture<Integer>()), true);
        c.setException(new IllegalStateException("first"));
        try {
            failing.get();
            fail();
        } catch (ExecutionException e) {
            assertEquals("first", e.getCause().getMessage());
        }
    }

    /** Adds its inputs up. */
    static final class Sum extends InputFutureCombiner<Integer, Integer> {
        int total;

        Sum(zzdwy<ListenableFuture<Integer>> inputs, boolean allMustSucceed) {
            super(inputs, allMustSucceed, true);
            initialize();
        }

        @Override
        public void handleInput(int i, Integer value) {
            // i is unused; addition ignores order, so inputs that complete in any order still give
            // 5.
            total += value;
        }

        @Override
        public void onAllInputsProcessed() {
            set(total);
        }
    }
}
