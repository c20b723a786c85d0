package analytics.events.internal;

public class ZigZagDecoder {

    public ZigZagDecoder(BuilderMarker token) {}

    /** Decode a ZigZag-encoded 32-bit value. */
    public static int decodeZigZag32(int n) {
        // The unsigned shift keeps the sign bit from spreading. Example: 3 gives 1 ^ -1 = -2, and
        // 4 gives 2.
        return (n >>> 1) ^ -(n & 1);
    }

    /** Decode a ZigZag-encoded 64-bit value. */
    public static long decodeZigZag64(long n) {
        return (n >>> 1) ^ -(n & 1);
    }
}
