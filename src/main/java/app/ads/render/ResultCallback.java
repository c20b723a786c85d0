/*
 * Callback that receives either a failure's Throwable or a success value, which may be null.
 */
package app.ads.render;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public interface ResultCallback<V> {
    void onFailure(Throwable throwable);

    void onSuccess(@NullableDecl V v);
}
