package analytics.events.internal;

import com.google.android.gms.internal.measurement.standin.zzic;

public final class ByteStreamReader extends ZigZagDecoder {
    public int bufferSizeAfterLimit;
    /**
     * Starts at Integer.MAX_VALUE. pushLimit replaces it with zero and hands back the prior value.
     */
    public int currentLimit = Integer.MAX_VALUE;
    public int limit = 0;

    /**
     * All arguments are unused, and the superclass receives a null token.
     */
    public ByteStreamReader(byte[] buffer, int offset, int length, boolean immutable, BuilderMarker token) {
        super(null);
    }

    /** Sets the current limit to zero, moves the readable bytes past it and returns the old limit. */
    public final int pushLimit(int byteLimit) throws zzic {
        int oldLimit = this.currentLimit;
        this.currentLimit = 0;
        // Example: limit 0 and bufferSizeAfterLimit 3 give newLimit 3, which leaves
        // bufferSizeAfterLimit 3 and limit 0.
        int newLimit = limit + bufferSizeAfterLimit;
        limit = newLimit;
        if (newLimit > 0) {
            bufferSizeAfterLimit = newLimit;
            limit = 0;
        } else {
            bufferSizeAfterLimit = 0;
        }
        return oldLimit;
    }
}
