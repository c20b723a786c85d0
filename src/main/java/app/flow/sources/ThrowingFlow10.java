package app.flow.sources;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ThrowingFlow10 implements ValueFlow {

    @Override
    @Nullable
    public Object collect(@NotNull ValueCollector collector, @NotNull Continuation continuation) {
        // Throws NullPointerException on every call, whatever collector is passed.
        throw null;
    }
}
