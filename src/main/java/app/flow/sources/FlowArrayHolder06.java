package app.flow.sources;

import kotlin.coroutines.Continuation;
import OOOO0o.ooOOO000.OOOO000.ooOOO000;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FlowArrayHolder06 implements ValueFlow {

    public ValueFlow[] flows;
    public ooOOO000 target;

    @Override
    @Nullable
    public Object collect(@NotNull ValueCollector collector, @NotNull Continuation continuation) {
        // Always throws NullPointerException, whether flows is null, empty or filled.
        throw null;
    }
}
