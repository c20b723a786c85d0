package app.ads.render;

/** The manager of EC private keys, whose key factory EcKeyManager is. */
public class EcPrivateKeyManager {
}
