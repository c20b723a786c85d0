package app.ads.render;

/** A key manager of private keys. */
public interface PrivateKeyHandler<P> {
}
