/*
 * Produces AES-GCM keys for its manager. parseKey reads a serialized format, validateKey passes
 * the format's size to Validators, and createKey fills a version 0 key with that many random
 * bytes. For a format of size 16, the new key holds 16 random bytes.
 */
package app.ads.render;

import com.google.android.gms.internal.ads.zzejr;
import com.google.android.gms.internal.ads.zzelo;
import java.security.GeneralSecurityException;

/** Makes new AES-GCM keys: random bytes of the format's size, version 0. */
public final class AesGcmKeyFactory extends KeyFactoryBase<AesGcmKeyFormatProto, AesGcmKeyProto> {
    public final AesGcmKeyManager manager;

    public AesGcmKeyFactory(AesGcmKeyManager manager, Class<AesGcmKeyFormatProto> formatClass) {
        super(formatClass);
        this.manager = manager;
    }

    @Override
    public void validateKey(AesGcmKeyFormatProto format) throws GeneralSecurityException {
        Validators.validateAesKeySize(format.getKeySize());
    }

    @Override
    public AesGcmKeyProto createKey(AesGcmKeyFormatProto format) {
        return new AesGcmKeyProto(0, zzejr.zzt(RandomBytes.randomBytes(format.getKeySize())));
    }

    @Override
    public AesGcmKeyFormatProto parseKey(zzejr serializedFormat) throws zzelo {
        return AesGcmKeyFormatProto.parseFrom(serializedFormat, ExtensionRegistry.getEmpty());
    }
}
