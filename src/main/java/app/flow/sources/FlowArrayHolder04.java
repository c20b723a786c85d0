/*
 * Implements Flow around a public array of flows and a three-argument function, but collecting
 * from it ends in an exception.
 */
package app.flow.sources;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FlowArrayHolder04 implements Flow {

    public Flow[] flows;
    public Function3 target;

    @Override
    @Nullable
    public Object collect(@NotNull FlowCollector collector, @NotNull Continuation continuation) {
        // Throwing null raises a NullPointerException, so a collector gets no value from this
        // call.
        throw null;
    }
}
