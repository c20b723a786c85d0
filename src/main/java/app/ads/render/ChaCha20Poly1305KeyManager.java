/*
 * Key manager for ChaCha20Poly1305 keys in Tink's key type model. It names the key type URL,
 * classes the key material as symmetric, parses serialized keys and validates them. AEAD
 * primitives are produced by ChaChaAeadFactory, which is registered in the constructor. New keys
 * are made by the ChaChaKeyFactory that keyFactory returns.
 */
package app.ads.render;

import com.google.android.gms.internal.ads.zzegd;
import com.google.android.gms.internal.ads.zzejr;
import com.google.android.gms.internal.ads.zzelo;

import java.security.GeneralSecurityException;

public final class ChaCha20Poly1305KeyManager extends KeyTypeManager {
    public ChaCha20Poly1305KeyManager() {
        super(ChaChaKey.class, new ChaChaAeadFactory(AeadPrimitive.class));
    }

    @Override
    public final String getKeyType() {
        // Keysets store this URL to select the manager, so changing it stops existing keys from
        // matching.
        return "type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key";
    }

    @Override
    public final zzegd.zza getKeyMaterialType() {
        return zzegd.zza.SYMMETRIC;
    }

    @Override
    public final ProtoMessage parseKey(zzejr serializedKey) throws zzelo {
        // The key is parsed with an empty extension registry, so no proto extensions are
        // recognized.
        return ChaChaKey.parseFrom(serializedKey, ExtensionRegistry.getEmpty());
    }

    @Override
    public final void validateKey(ProtoMessage message) throws GeneralSecurityException {
        ChaChaKey key = (ChaChaKey) message;
        // Only version 0 passes. The key must also be exactly 32 bytes, as ChaCha20 requires, so a
        // 16-byte key, for example, is rejected.
        Validators.validateVersion(key.getVersion(), 0);
        if (key.getKeyValue().size() != 32) {
            throw new GeneralSecurityException("invalid ChaCha20Poly1305Key: incorrect key length");
        }
    }

    @Override
    public final KeyFactoryBase<ChaChaKeyFormat, ChaChaKey> keyFactory() {
        return new ChaChaKeyFactory(this, ChaChaKeyFormat.class);
    }
}
