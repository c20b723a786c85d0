/*
 * Implements Flow typed to Long, while collect keeps raw parameter types and fails on every call.
 */
package app.flow.sources;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ThrowingFlow16 implements Flow<Long> {

    @Override
    @Nullable
    public Object collect(@NotNull FlowCollector collector, @NotNull Continuation continuation) {
        // Throwing null raises a NullPointerException before any Long reaches the collector.
        throw null;
    }
}
