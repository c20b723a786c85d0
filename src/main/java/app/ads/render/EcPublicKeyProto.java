/*
 * Holds an EC public key as an immutable message whose four fields are set once by the
 * package-private constructor. The nested Builder collects the values through chained setters, and
 * build passes them to that constructor.
 */
package app.ads.render;

import com.google.android.gms.internal.ads.zzejr;

/** An EC public key: version, parameters and the point's coordinates. */
public final class EcPublicKeyProto implements ProtoMessage {
    public final int version;
    public final EcFormatParams params;
    public final zzejr x;
    public final zzejr y;

    EcPublicKeyProto(int version, EcFormatParams params, zzejr x, zzejr y) {
        this.version = version;
        this.params = params;
        this.x = x;
        this.y = y;
    }

    /**
     * Each call returns a new, independent builder.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /** Builds an EcPublicKeyProto. */
    public static final class Builder {
        private int version;
        private EcFormatParams params;
        private zzejr x;
        private zzejr y;

        public Builder setVersion(int version) {
            this.version = version;
            return this;
        }

        public Builder setParams(EcFormatParams params) {
            this.params = params;
            return this;
        }

        public Builder setX(zzejr x) {
            this.x = x;
            return this;
        }

        public Builder setY(zzejr y) {
            this.y = y;
            return this;
        }

        /**
         * Fields never set keep their Java defaults, so build gives version 0 and null for params,
         * x and y.
         */
        public EcPublicKeyProto build() {
            return new EcPublicKeyProto(version, params, x, y);
        }
    }
}
