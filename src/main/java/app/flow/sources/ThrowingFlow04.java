/*
 * Implements Flow so that any call to collect fails before the collector is used.
 */
package app.flow.sources;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ThrowingFlow04 implements Flow {

    @Override
    @Nullable
    public Object collect(@NotNull FlowCollector collector, @NotNull Continuation continuation) {
        // Throwing null makes the JVM raise a NullPointerException, which reaches the caller of
        // collect.
        throw null;
    }
}
