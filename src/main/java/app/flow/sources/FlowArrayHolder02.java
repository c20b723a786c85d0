package app.flow.sources;

import kotlin.coroutines.Continuation;
import OOOO0o.ooOOO000.OOOO000.ooOOO000;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FlowArrayHolder02 implements ValueFlow {

    /**
     * Public and mutable, so both fields can be reassigned from outside at any time.
     */
    public ValueFlow[] flows;
    public ooOOO000 target;

    @Override
    @Nullable
    public Object collect(@NotNull ValueCollector collector, @NotNull Continuation continuation) {
        // Throws NullPointerException whatever flows or target hold, even when flows is null or
        // empty.
        throw null;
    }
}
