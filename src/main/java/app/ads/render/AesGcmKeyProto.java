/*
 * Decodes an AES-GCM key from protobuf wire bytes: parseFrom reads every field into a map, then
 * keeps only the int at number 1 and the bytes at number 2. The registry argument is not
 * consulted, and the getters return the stored values.
 */
package app.ads.render;

import com.google.android.gms.internal.ads.zzejr;
import com.google.android.gms.internal.ads.zzelo;
import java.util.Map;

/** An AES-GCM key: version (field 1) and key bytes (field 2). */
public final class AesGcmKeyProto implements ProtoMessage {
    private final int version;
    private final zzejr keyValue;

    public AesGcmKeyProto(int version, zzejr keyValue) {
        this.version = version;
        this.keyValue = keyValue;
    }

    public static AesGcmKeyProto parseFrom(zzejr bytes, ExtensionRegistry registry) throws zzelo {
        Map<Integer, Object> fields = ProtoWire.read(bytes);
        return new AesGcmKeyProto(ProtoWire.intField(fields, 1), ProtoWire.bytesField(fields, 2));
    }

    public int getVersion() {
        return version;
    }

    public zzejr getKeyValue() {
        return keyValue;
    }
}
