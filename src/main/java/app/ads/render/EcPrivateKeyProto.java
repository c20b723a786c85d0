/*
 * Holds an EC private key built through its Builder, whose setters each store one field and return
 * the builder for chaining. build copies the three values into final fields.
 */
package app.ads.render;

import com.google.android.gms.internal.ads.zzejr;

/** An EC private key: version, its public key and the private value. */
public final class EcPrivateKeyProto implements ProtoMessage {
    public final int version;
    public final EcPublicKeyProto publicKey;
    public final zzejr keyValue;

    /**
     * Package-private, so code outside the package gets keys from newBuilder.
     */
    EcPrivateKeyProto(int version, EcPublicKeyProto publicKey, zzejr keyValue) {
        this.version = version;
        this.publicKey = publicKey;
        this.keyValue = keyValue;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /** Builds an EcPrivateKeyProto. */
    public static final class Builder {
        /**
         * Unset fields stay at their defaults, version 0 and null for the others, and build does
         * not check them.
         */
        private int version;
        private EcPublicKeyProto publicKey;
        private zzejr keyValue;

        public Builder setVersion(int version) {
            this.version = version;
            return this;
        }

        public Builder setPublicKey(EcPublicKeyProto publicKey) {
            this.publicKey = publicKey;
            return this;
        }

        public Builder setKeyValue(zzejr keyValue) {
            this.keyValue = keyValue;
            return this;
        }

        public EcPrivateKeyProto build() {
            return new EcPrivateKeyProto(version, publicKey, keyValue);
        }
    }
}
