/*
 * Serves a ChaCha20-Poly1305 key manager as its key factory. Formats are parsed from bytes and
 * never rejected, and every created key ignores the format.
 */
package app.ads.render;

import com.google.android.gms.internal.ads.zzejr;
import com.google.android.gms.internal.ads.zzelo;

/** Makes new ChaCha20-Poly1305 keys: 32 random bytes, version 0. */
public final class ChaChaKeyFactory extends KeyFactoryBase<ChaChaKeyFormat, ChaChaKey> {
    public final ChaCha20Poly1305KeyManager manager;

    public ChaChaKeyFactory(ChaCha20Poly1305KeyManager manager, Class<ChaChaKeyFormat> formatClass) {
        super(formatClass);
        this.manager = manager;
    }

    /**
     * Nothing to check, because ChaChaKeyFormat has no fields.
     */
    @Override
    public void validateKey(ChaChaKeyFormat format) {
    }

    @Override
    public ChaChaKey createKey(ChaChaKeyFormat format) {
        return new ChaChaKey(0, zzejr.zzt(RandomBytes.randomBytes(32)));
    }

    @Override
    public ChaChaKeyFormat parseKey(zzejr serializedFormat) throws zzelo {
        // Any zzelo from reading the bytes reaches the caller.
        return ChaChaKeyFormat.parseFrom(serializedFormat, ExtensionRegistry.getEmpty());
    }
}
