package app.common.result;

/** Certificate bytes; a subclass may hand out others than those it was made with. */
public abstract class ByteSource {
    private final byte[] bytes;

    protected ByteSource(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] getBytes() {
        return bytes;
    }
}
