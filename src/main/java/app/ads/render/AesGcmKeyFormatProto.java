/*
 * Holds the byte size of new AES-GCM keys. parseFrom reads field 1 of the serialized format as
 * that size and does not use the registry passed in.
 */
package app.ads.render;

import com.google.android.gms.internal.ads.zzejr;
import com.google.android.gms.internal.ads.zzelo;

/** The format of new AES-GCM keys: key size in bytes (field 1). */
public final class AesGcmKeyFormatProto implements ProtoMessage {
    private final int keySize;

    public AesGcmKeyFormatProto(int keySize) {
        this.keySize = keySize;
    }

    public static AesGcmKeyFormatProto parseFrom(zzejr bytes, ExtensionRegistry registry) throws zzelo {
        return new AesGcmKeyFormatProto(ProtoWire.intField(ProtoWire.read(bytes), 1));
    }

    public int getKeySize() {
        return keySize;
    }
}
