package app.ads.render;

import com.google.android.gms.internal.ads.zzejr;
import com.google.android.gms.internal.ads.zzelo;

/** The format of new ChaCha20-Poly1305 keys; it has no fields. */
public final class ChaChaKeyFormat implements ProtoMessage {
    public static ChaChaKeyFormat parseFrom(zzejr bytes, ExtensionRegistry registry) throws zzelo {
        ProtoWire.read(bytes);
        return new ChaChaKeyFormat();
    }
}
