/*
 * Holds a symmetric key's version and bytes, both fixed at construction. The nested Builder
 * gathers them through chained setters and passes them to the package-private constructor.
 */
package app.ads.render;

import com.google.android.gms.internal.ads.zzejr;

/** A symmetric key: version and key bytes. */
public final class KeyProtoMessage implements ProtoMessage {
    private final int version;
    private final zzejr keyValue;

    KeyProtoMessage(int version, zzejr keyValue) {
        this.version = version;
        this.keyValue = keyValue;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public int getVersion() {
        return version;
    }

    public zzejr getKeyValue() {
        return keyValue;
    }

    /** Builds a KeyProtoMessage. */
    public static final class Builder {
        private int version;
        /**
         * The key value starts as an empty byte string, so a builder that never calls setKeyValue
         * builds a key with no bytes instead of null.
         */
        private zzejr keyValue = zzejr.zzt(new byte[0]);

        public Builder setKeyValue(zzejr keyValue) {
            this.keyValue = keyValue;
            return this;
        }

        public Builder setVersion(int version) {
            this.version = version;
            return this;
        }

        public KeyProtoMessage build() {
            return new KeyProtoMessage(version, keyValue);
        }
    }
}
