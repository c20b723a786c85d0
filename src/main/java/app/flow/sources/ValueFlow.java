/*
 * Declares a generic flow contract whose collect takes a ValueCollector of T or any supertype of
 * T, plus a continuation.
 */
package app.flow.sources;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.InternalCoroutinesApi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ValueFlow<T> {

    /**
     * The InternalCoroutinesApi marker means Kotlin callers must opt in before calling collect
     * directly.
     */
    @Nullable
    @InternalCoroutinesApi
    public Object collect(@NotNull ValueCollector<? super T> collector, @NotNull Continuation<? super Unit> continuation);
}
