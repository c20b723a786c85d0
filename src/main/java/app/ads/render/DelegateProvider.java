/*
 * Supplies the container of an AdContainerWrapper as a Factory; each get asks the wrapper again,
 * so the result follows the wrapper's current container and may be null.
 */
package app.ads.render;

import androidx.annotation.Nullable;

public final class DelegateProvider implements Factory {
    public final AdContainerWrapper delegate;

    public DelegateProvider(AdContainerWrapper delegate) {
        this.delegate = delegate;
    }

    @Override
    @Nullable
    public final Object get() {
        return this.delegate.getContainer();
    }

    public static DelegateProvider create(AdContainerWrapper delegate) {
        return new DelegateProvider(delegate);
    }
}
