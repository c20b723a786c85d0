package app.flow.sources;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function4;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FlowArrayHolder06 implements ValueFlow {

    public ValueFlow[] flows;
    public Function4 target;

    @Override
    @Nullable
    public Object collect(@NotNull ValueCollector collector, @NotNull Continuation continuation) {
        // Always throws NullPointerException, whether flows is null, empty or filled.
        throw null;
    }
}
