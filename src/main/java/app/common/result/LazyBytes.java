package app.common.result;

import java.lang.ref.WeakReference;

/**
 * A lazy loaded byte source that can be garbage collected.
 *
 * <p>Classes that wrap byte arrays can extend this if they want to allow the
 * byte array to be garbage collected. The byte data is stored in a {@link
 * WeakReference} and lazily loaded through {@link #computeBytes()} when needed.
 */
public abstract class LazyBytes extends ByteSource {

    /**
     * A shared reference to null, so the first getBytes call always computes.
     */
    public static final WeakReference<byte[]> EMPTY = new WeakReference<byte[]>(null);

    public WeakReference<byte[]> cachedBytes = LazyBytes.EMPTY;

    /**
     * getBytes never returns these bytes; it serves only computeBytes output.
     */
    public LazyBytes(byte[] bytes) {
        super(bytes);
    }

    @Override
    public final byte[] getBytes() {
        // The lock means one thread at a time checks and fills the cache for this instance. After
        // collection the bytes are computed again.
        synchronized (this) {
            byte[] buff = this.cachedBytes.get();
            // If computeBytes returns null, it runs again on every call.
            if (buff == null) {
                buff = computeBytes();
                this.cachedBytes = new WeakReference<byte[]>(buff);
            }
            return buff;
        }
    }

    /**
     * Generates the byte array.
     *
     * <p>This method is called on a {@link #getBytes()} invocation whenever no previous {@code byte[]} is
     * still reachable.
     */
    public abstract byte[] computeBytes();
}
