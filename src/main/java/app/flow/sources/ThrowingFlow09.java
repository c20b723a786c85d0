package app.flow.sources;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ThrowingFlow09 implements ValueFlow {

    @Override
    @Nullable
    public Object collect(@NotNull ValueCollector collector, @NotNull Continuation continuation) {
        // Every collect throws NullPointerException before any value reaches the collector.
        throw null;
    }
}
