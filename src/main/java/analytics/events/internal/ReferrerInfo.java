/*
 * Message carrying install referrer data: an install version, two byte-blob fields and a boolean
 * flag. Each field has a presence bit in bitField0, set by its static setter. Values are written
 * through ReferrerInfoBuilder, which calls these static setters on its working instance. The blob
 * getters never return null and fall back to ByteBlob's default instance.
 */
package analytics.events.internal;

public final class ReferrerInfo extends GeneratedMessage<ReferrerInfo, ReferrerInfoBuilder> implements MessageOrBuilder {

    private static final ReferrerInfo DEFAULT_INSTANCE;
    /**
     * Presence bits: 0b1 install version, 0b10 referrer bytes, 0b100 click-time bytes, 0b1000
     * instant flag.
     */
    private int bitField0;

    private int installVersion_;
    /**
     * Null until set; getReferrerBytes hides the null behind ByteBlob's default instance.
     */
    private ByteBlob referrerBytes;
    private ByteBlob clickTimeBytes;
    private boolean googlePlayInstant_;

    static {
        ReferrerInfo referrerInfo = new ReferrerInfo();
        DEFAULT_INSTANCE = referrerInfo;
        GeneratedMessage.registerDefaultInstance(ReferrerInfo.class, referrerInfo);
    }

    public static ReferrerInfoBuilder newBuilder() {
        return (ReferrerInfoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final ByteBlob getClickTimeBytes() {
        ByteBlob clickTime = this.clickTimeBytes;
        // A field that was never set reads as ByteBlob.getDefaultInstance(), not null.
        return clickTime == null ? ByteBlob.getDefaultInstance() : clickTime;
    }

    @Override
    public final Object dispatch(int method, Object arg0, Object arg1) {
        // Code 1 returns 1 as a byte, 3 the field layout, 4 a new message, 5 a new builder and 6
        // the default instance; anything else returns null.
        int i2 = method - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) return null;
                        return DEFAULT_INSTANCE;
                    }
                    return new ReferrerInfoBuilder(null);
                }
                return new ReferrerInfo();
            }
            Object[] messageInfo = {"", "", "", "", ""};
            return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, "", messageInfo);
        }
        return (byte) 1;
    }

    public final ByteBlob getReferrerBytes() {
        ByteBlob referrer = this.referrerBytes;
        return referrer == null ? ByteBlob.getDefaultInstance() : referrer;
    }

    public static ReferrerInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setInstallVersion(ReferrerInfo message, int value) {
        message.bitField0 |= 0b1;
        message.installVersion_ = value;
    }

    public static void setReferrerBytes(ReferrerInfo message, ByteBlob value) {
        // Throws NullPointerException for a null blob before the field or its bit changes.
        value.getClass();
        message.referrerBytes = value;
        message.bitField0 |= 0b10;
    }

    public static void setClickTimeBytes(ReferrerInfo message, ByteBlob value) {
        message.clickTimeBytes = value;
        message.bitField0 |= 0b100;
    }

    public static void setGooglePlayInstant(ReferrerInfo message, boolean value) {
        // The bit is set even for false, so hasGooglePlayInstant reports true after
        // setGooglePlayInstant(m, false).
        message.bitField0 |= 0b1000;
        message.googlePlayInstant_ = value;
    }

    public final int getInstallVersion() {
        return installVersion_;
    }

    public final boolean hasInstallVersion() {
        return (bitField0 & 0b1) != 0;
    }

    public final boolean hasClickTimeBytes() {
        return (bitField0 & 0b100) != 0;
    }

    public final boolean hasGooglePlayInstant() {
        return (bitField0 & 0b1000) != 0;
    }

    public final boolean getGooglePlayInstant() {
        return this.googlePlayInstant_;
    }
}
