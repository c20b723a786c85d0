/*
 * Combines a set of input futures into one output future. initialize attaches listeners to every
 * input. With allMustSucceed, each input gets its own indexed InputProcessor; otherwise one shared
 * AllInputsListener counts completions through completeWithInputs. Subclasses receive values in
 * handleInput and finish in onAllInputsProcessed. The inputFutures field is shared state:
 * releaseResources nulls it once the output completes or all inputs are processed. It must
 * therefore be read into a local before that call, as afterDone does. If the output is cancelled,
 * the cancellation is pushed back to the inputs.
 */
package app.ads.render;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.base.Preconditions;
import com.google.android.gms.internal.ads.zzdwy;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class InputFutureCombiner<InputT, OutputT> extends AbstractFuture<OutputT> {
    public enum InputState {
        OUTPUT_FUTURE_DONE, ALL_INPUT_FUTURES_PROCESSED
    }
    public static final Logger logger = Logger.getLogger(InputFutureCombiner.class.getName());
    @NullableDecl
    public zzdwy<? extends ListenableFuture<? extends InputT>> inputFutures;
    /**
     * When true, the first failing input fails the output, and later distinct failures are logged
     * instead of lost.
     */
    public final boolean allMustSucceed;
    /**
     * When false, the shared listener gets null, and completeWithInputs skips per-input handling
     * at the end.
     */
    public final boolean collectInputs;
    public abstract void handleInput(int index, @NullableDecl InputT inputT);

    public abstract void onAllInputsProcessed();

    public InputFutureCombiner(zzdwy<? extends ListenableFuture<? extends InputT>> futures, boolean allMustSucceed, boolean collectInputs) {
        super(futures.size());
        Preconditions.checkNotNull(futures);
        this.inputFutures = futures;
        this.allMustSucceed = allMustSucceed;
        this.collectInputs = collectInputs;
    }

    @Override
    public final void afterDone() {
        super.afterDone();
        // Copied before releaseResources clears the field; without the copy there would be nothing
        // left to cancel.
        zzdwy futures = this.inputFutures;
        releaseResources(InputState.OUTPUT_FUTURE_DONE);
        // Each input is cancelled with the same interrupt flag the output was cancelled with.
        if (isCancelled() & (futures != null)) {
            boolean mayInterruptIfRunning = wasInterrupted();
            Iterator it = futures.iterator();
            while (it.hasNext()) {
                ((Future) it.next()).cancel(mayInterruptIfRunning);
            }
        }
    }

    public static zzdwy clearInputFutures(InputFutureCombiner inputFutureCombiner, zzdwy futures) {
        inputFutureCombiner.inputFutures = null;
        return null;
    }

    public static void dispatchInputFuture(InputFutureCombiner inputFutureCombiner, int index, Future future) {
        inputFutureCombiner.handleInputFuture(index, future);
    }

    public static void finishInputs(InputFutureCombiner inputFutureCombiner, zzdwy futures) {
        inputFutureCombiner.completeWithInputs(futures);
    }

    @Override
    public final String pendingToString() {
        zzdwy futures = this.inputFutures;
        if (futures != null) {
            String futuresText = String.valueOf(futures);
            // Capacity adds 8 for the "futures=" prefix, which is exactly 8 characters.
            StringBuilder stringBuilder = new StringBuilder(futuresText.length() + 8);
            stringBuilder.append("futures=").append(futuresText);
            return stringBuilder.toString();
        }
        return super.pendingToString();
    }

    @Override
    public final void addInitialException(Set<Throwable> set) {
        Preconditions.checkNotNull(set);
        // A cancelled output contributes no failure chain of its own.
        if (!isCancelled()) {
            addCausalChain(set, tryGetFailure());
        }
    }
    public final void handleInputFuture(int index, Future<? extends InputT> future) {
        try {
            // An ExecutionException is unwrapped so the real cause is recorded; any other
            // throwable from reading the input is recorded as is.
            handleInput(index, Futures.getDone(future));
        } catch (ExecutionException e) {
            handleException(e.getCause());
        } catch (Throwable e2) {
            handleException(e2);
        }
    }

    public final void handleException(Throwable throwable) {
        Preconditions.checkNotNull(throwable);
        // Logging happens only when the output was already failed by an earlier input and this
        // chain holds an exception not seen before. An Error is always logged unless this branch
        // is taken. Without allMustSucceed, other exceptions are dropped silently.
        if (this.allMustSucceed && !setException(throwable) && addCausalChain(getSeenExceptions(), throwable)) {
            logInputFailure(throwable);
        } else if (throwable instanceof Error) {
            logInputFailure(throwable);
        }
    }

    /**
     * Adds each throwable in the cause chain to the set. It stops and returns false at the first
     * one already present, keeping the earlier additions. Example: the set holds B, and A is
     * caused by B; A is added, B is refused, and the result is false.
     */
    public static boolean addCausalChain(Set<Throwable> set, Throwable throwable) {
        for (Throwable cause = throwable; cause != null; cause = cause.getCause()) {
            if (!set.add(cause)) {
                return false;
            }
        }
        return true;
    }

    public static void logInputFailure(Throwable throwable) {
        logger.logp(Level.SEVERE, "com.google.common.util.concurrent.AggregateFuture", "log", throwable instanceof Error ? "Input Future failed with Error" : "Got more than one input Future failure. Logging failures after the first", throwable);
    }

    public void releaseResources(InputState inputState) {
        Preconditions.checkNotNull(inputState);
        // Dropping the reference lets the input futures be garbage collected once they are no
        // longer needed.
        this.inputFutures = null;
    }

    /**
     * Requires inputFutures to be non-null, so it must run before any release. With no inputs,
     * completion is signalled at once.
     */
    public final void initialize() {
        if (this.inputFutures.isEmpty()) {
            onAllInputsProcessed();
            return;
        }
        int i;
        ListenableFuture listenableFuture;
        if (this.allMustSucceed) {
            i = 0;
            Iterator it = this.inputFutures.iterator();
            while (it.hasNext()) {
                listenableFuture = (ListenableFuture) it.next();
                // The direct executor runs the processor on whichever thread completes that input.
                // The index i is the input's position in iteration order.
                listenableFuture.addListener(new InputProcessor(this, listenableFuture, i), DirectExecutor.INSTANCE);
                i++;
            }
            return;
        }
        // The same listener instance is added to every input, so its calls are what drive the
        // shared countdown.
        final zzdwy futures = this.collectInputs ? this.inputFutures : null;
        final AllInputsListener allInputsListener = new AllInputsListener(this, futures);
        Iterator it = this.inputFutures.iterator();
        while (it.hasNext()) {
            ((ListenableFuture) it.next()).addListener(allInputsListener, DirectExecutor.INSTANCE);
        }
    }

    public final void completeWithInputs(@NullableDecl zzdwy<? extends Future<? extends InputT>> futures) {
        // The counter starts at the input count passed to the superclass. With 3 inputs,
        // successive calls see 2, 1 and then 0, and only the last call does the final processing.
        int remaining = decrementRemaining();
        if (remaining < 0) {
            throw new IllegalStateException("Less than 0 remaining futures");
        }
        if (remaining == 0) {
            if (futures != null) {
                int i = 0;
                Iterator it = futures.iterator();
                while (it.hasNext()) {
                    Future future = (Future) it.next();
                    // Cancelled inputs are skipped, but i still advances so indices keep matching
                    // positions.
                    if (!future.isCancelled()) {
                        handleInputFuture(i, future);
                    }
                    i++;
                }
            }
            // Seen exceptions are cleared before the subclass hook. Resources are released only
            // after the hook, so inputFutures is still available during it.
            clearSeenExceptions();
            onAllInputsProcessed();
            releaseResources(InputState.ALL_INPUT_FUTURES_PROCESSED);
        }
    }
}
