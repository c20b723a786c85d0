/*
 * Settable future type that adds nothing to SettableFutureBase.
 */
package app.ads.render;

public class ValueFuture<V> extends SettableFutureBase<V> {
}
