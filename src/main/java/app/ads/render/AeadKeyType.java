package app.ads.render;

/** The AEAD key manager a key factory belongs to. */
public class AeadKeyType {
}
