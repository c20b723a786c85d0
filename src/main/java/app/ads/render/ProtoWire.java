package app.ads.render;

import com.google.android.gms.internal.ads.zzejr;
import com.google.android.gms.internal.ads.zzelo;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads the protocol-buffer wire format of the key protos: each field is a tag (number << 3 | type)
 * then a varint (type 0) or a length and that many bytes (type 2).
 */
public final class ProtoWire {
    /** Field number to value: Long for varints, zzejr for bytes. A later repeat of a field wins. */
    public static Map<Integer, Object> read(zzejr message) throws zzelo {
        byte[] data = message.toByteArray();
        Map<Integer, Object> fields = new HashMap<>();
        int[] position = {0};
        while (position[0] < data.length) {
            long tag = readVarint(data, position);
            int number = (int) (tag >>> 3);
            int type = (int) (tag & 7);
            if (type == 0) {
                fields.put(number, readVarint(data, position));
            } else if (type == 2) {
                int length = (int) readVarint(data, position);
                if (length < 0 || position[0] + length > data.length) {
                    throw new zzelo("Truncated message.");
                }
                byte[] value = new byte[length];
                System.arraycopy(data, position[0], value, 0, length);
                position[0] += length;
                fields.put(number, zzejr.zzt(value));
            } else {
                throw new zzelo("Unsupported wire type " + type + ".");
            }
        }
        return fields;
    }

    public static int intField(Map<Integer, Object> fields, int number) {
        Object value = fields.get(number);
        return value instanceof Long ? ((Long) value).intValue() : 0;
    }

    public static zzejr bytesField(Map<Integer, Object> fields, int number) {
        Object value = fields.get(number);
        return value instanceof zzejr ? (zzejr) value : zzejr.zzt(new byte[0]);
    }

    private static long readVarint(byte[] data, int[] position) throws zzelo {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (position[0] >= data.length) {
                throw new zzelo("Truncated message.");
            }
            byte b = data[position[0]++];
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new zzelo("Malformed varint.");
    }
}
