/*
 * Declares a generic collector contract whose emit takes a value and a Kotlin continuation.
 */
package app.flow.sources;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ValueCollector<T> {

    /**
     * The Object return and Continuation parameter follow the JVM shape of a Kotlin suspend
     * function.
     */
    @Nullable
    public Object emit(T value, @NotNull Continuation<? super Unit> continuation);
}
