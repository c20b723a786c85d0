/*
 * Implements FlowCollector with an emit that accepts any value yet never returns normally.
 */
package app.flow.sources;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ThrowingEmitter09 implements FlowCollector {

    @Nullable
    @Override
    public Object emit(Object x, @NotNull Continuation continuation) {
        // Throwing null raises a NullPointerException on each emit call.
        throw null;
    }
}
