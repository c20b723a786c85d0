/*
 * Guards key handling with checks that throw GeneralSecurityException when a key's version or byte
 * length is outside what is supported.
 */
package app.ads.render;

import java.security.GeneralSecurityException;

/** Checks of key versions and sizes. */
public final class Validators {
    /** A version from 0 to maxExpected is accepted. */
    public static void validateVersion(int candidate, int maxExpected) throws GeneralSecurityException {
        // Both bounds are inclusive: with maxExpected 0, only version 0 passes, while -1 and 1
        // throw.
        if (candidate < 0 || candidate > maxExpected) {
            throw new GeneralSecurityException("key has version " + candidate + "; only keys with version in range [0.." + maxExpected + "] are supported");
        }
    }

    /** AES keys are 16 or 32 bytes. */
    public static void validateAesKeySize(int sizeInBytes) throws GeneralSecurityException {
        // 16 bytes is a 128-bit key and 32 bytes a 256-bit key; 24 bytes is refused.
        if (sizeInBytes != 16 && sizeInBytes != 32) {
            throw new GeneralSecurityException("invalid key size " + sizeInBytes + "; only 128-bit and 256-bit AES keys are supported");
        }
    }

    /**
     * Applies the AES size rule to every general key size check.
     */
    public static void validateKeySize(int sizeInBytes) throws GeneralSecurityException {
        validateAesKeySize(sizeInBytes);
    }
}
