package app.flow.sources;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ThrowingEmitter24 implements ValueCollector {

    @Nullable
    @Override
    public Object emit(Object x, @NotNull Continuation continuation) {
        // Throws NullPointerException on every call, including a null value.
        throw null;
    }
}
