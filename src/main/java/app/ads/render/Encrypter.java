package app.ads.render;

import java.security.GeneralSecurityException;

/** Authenticated encryption with associated data. */
public interface Encrypter {
    byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException;
}
