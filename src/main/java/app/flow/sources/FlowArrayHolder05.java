package app.flow.sources;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function6;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FlowArrayHolder05 implements ValueFlow {

    public ValueFlow[] flows;
    /**
     * Public and mutable, so target can be reassigned from outside at any time.
     */
    public Function6 target;

    @Override
    @Nullable
    public Object collect(@NotNull ValueCollector collector, @NotNull Continuation continuation) {
        // Throws NullPointerException whatever flows or target hold, even when flows is null or
        // empty.
        throw null;
    }
}
