/*
 * Maps an input byte array to an output byte array, and may fail with GeneralSecurityException.
 */
package app.ads.render;

import java.security.GeneralSecurityException;

public interface ByteTransform {
    byte[] transform(byte[] input) throws GeneralSecurityException;
}
