package app.ads.render;

/** Authenticated encryption, the primitive the AEAD key managers make. */
public interface AeadPrimitive extends Encrypter {
}
