/*
 * Holds the size in bytes of new keys. parseFrom reads only field 1 of the serialized bytes
 * through ProtoWire.
 */
package app.ads.render;

import com.google.android.gms.internal.ads.zzejr;
import com.google.android.gms.internal.ads.zzelo;

/** The format of new symmetric keys: key size in bytes (field 1). */
public final class KeyFormatProto implements ProtoMessage {
    private final int keySize;

    public KeyFormatProto(int keySize) {
        this.keySize = keySize;
    }

    public static KeyFormatProto parseFrom(zzejr bytes, ExtensionRegistry registry) throws zzelo {
        return new KeyFormatProto(ProtoWire.intField(ProtoWire.read(bytes), 1));
    }

    public int getKeySize() {
        return keySize;
    }
}
