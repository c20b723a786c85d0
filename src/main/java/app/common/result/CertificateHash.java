package app.common.result;

import java.util.Arrays;

/**
 * Keeps the full byte array and hands its first 25 bytes to {@link ByteSource}.
 */
public final class CertificateHash extends ByteSource {
    /**
     * Holds the caller's array itself, not a copy, so later changes to it show through.
     */
    public final byte[] hashBytes;

    public CertificateHash(byte[] hashBytes) {
        // The superclass gets a 25-byte copy. A shorter input is zero-padded to 25 and a null
        // input throws.
        super(Arrays.copyOfRange(hashBytes, 0, 25));
        this.hashBytes = hashBytes;
    }

    /**
     * Returns the full stored array, not the 25-byte prefix.
     */
    @Override
    public final byte[] getBytes() {
        return hashBytes;
    }
}
