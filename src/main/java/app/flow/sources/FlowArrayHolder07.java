package app.flow.sources;

import kotlin.coroutines.Continuation;
import OOOO0o.ooOOO000.OOOO000.OooO;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FlowArrayHolder07 implements ValueFlow {

    public ValueFlow[] flows;
    public OooO target;

    @Override
    @Nullable
    public Object collect(@NotNull ValueCollector collector, @NotNull Continuation continuation) {
        // Every collect throws NullPointerException whatever the fields hold.
        throw null;
    }
}
