/*
 * Returns a new array of the requested length filled from one shared SecureRandom; a negative size
 * throws.
 */
package app.ads.render;

import java.security.SecureRandom;

/** Random key material. */
public final class RandomBytes {
    private static final SecureRandom RANDOM = new SecureRandom();

    public static byte[] randomBytes(int size) {
        byte[] bytes = new byte[size];
        RANDOM.nextBytes(bytes);
        return bytes;
    }
}
