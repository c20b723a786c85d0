/*
 * Reads the curve number from field 1 of the wire bytes and builds the nested params around the
 * EcCurve at that position in declaration order.
 */
package app.ads.render;

import com.google.android.gms.internal.ads.zzejr;
import com.google.android.gms.internal.ads.zzelo;

/** The format of new EC keys: the curve (field 1, its EcCurve number). */
public final class EcKeyFormatProto implements ProtoMessage {
    private final EcFormatParams params;

    public EcKeyFormatProto(EcFormatParams params) {
        this.params = params;
    }

    public static EcKeyFormatProto parseFrom(zzejr bytes, ExtensionRegistry registry) throws zzelo {
        int curve = ProtoWire.intField(ProtoWire.read(bytes), 1);
        // 0 selects NIST_P256 and 2 selects NIST_P521; 3 or any negative number is rejected.
        if (curve < 0 || curve >= EcCurve.values().length) {
            throw new zzelo("Unknown curve " + curve + ".");
        }
        return new EcKeyFormatProto(new EcFormatParams(new EcKeyParams(EcCurve.values()[curve])));
    }

    public EcFormatParams getParams() {
        return params;
    }
}
