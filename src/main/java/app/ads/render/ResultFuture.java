package app.ads.render;

import com.google.common.util.concurrent.AbstractFuture;

/**
 * A future completed from outside with set or setException.
 */
public class ResultFuture<V> extends AbstractFuture<V> {
    @Override
    public boolean set(V value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable error) {
        return super.setException(error);
    }
}
