package app.flow.sources;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function4;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FlowArrayHolder02 implements ValueFlow {

    /**
     * Public and mutable, so both fields can be reassigned from outside at any time.
     */
    public ValueFlow[] flows;
    public Function4 target;

    @Override
    @Nullable
    public Object collect(@NotNull ValueCollector collector, @NotNull Continuation continuation) {
        // Throws NullPointerException whatever flows or target hold, even when flows is null or
        // empty.
        throw null;
    }
}
