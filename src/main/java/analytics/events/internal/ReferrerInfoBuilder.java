/*
 * Builder for ReferrerInfo in which each setter does the same two steps. If a message has already
 * been built, it calls copyOnWrite and clears isBuilt. It then passes the value to the matching
 * static setter on the working instance and returns itself for chaining.
 */
package analytics.events.internal;

public final class ReferrerInfoBuilder
        extends GeneratedBuilder<ReferrerInfo, ReferrerInfoBuilder>
        implements MessageOrBuilder {

    public ReferrerInfoBuilder() {
        super(ReferrerInfo.getDefaultInstance());
    }

    public final ReferrerInfoBuilder setInstallVersion(int value) {
        // The copy must happen before the write, and isBuilt is cleared so later setters do not
        // copy again.
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }

        ReferrerInfo.setInstallVersion(instance, value);
        return this;
    }

    public final ReferrerInfoBuilder setClickTimeBytes(ByteBlob value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }

        ReferrerInfo.setClickTimeBytes(instance, value);
        return this;
    }

    public final ReferrerInfoBuilder setGooglePlayInstant(boolean value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }

        ReferrerInfo.setGooglePlayInstant(instance, value);
        return this;
    }

    public final ReferrerInfoBuilder setReferrerBytes(ByteBlobBuilder builder) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }

        // The blob builder is built at this call, and the resulting ByteBlob is stored.
        ReferrerInfo.setReferrerBytes(instance, builder.build());
        return this;
    }

    public ReferrerInfoBuilder(BuilderMarker tag) {
        super(ReferrerInfo.getDefaultInstance());
    }
}
