/*
 * Manages AES-GCM keys stored as AesGcmKeyProto: it names the key type URL, marks the key material
 * as symmetric, parses serialized keys, validates them, and supplies an AesGcmKeyFactory for new
 * keys. AeadFactory turns a key into an AeadPrimitive.
 */
package app.ads.render;

import com.google.android.gms.internal.ads.zzegd;
import com.google.android.gms.internal.ads.zzejr;
import com.google.android.gms.internal.ads.zzelo;

import java.security.GeneralSecurityException;

public final class AesGcmKeyManager extends KeyTypeManager {
    public AesGcmKeyManager() {
        super(AesGcmKeyProto.class, new AeadFactory(AeadPrimitive.class));
    }

    @Override
    public final String getKeyType() {
        return "type.googleapis.com/google.crypto.tink.AesGcmKey";
    }

    @Override
    public final zzegd.zza getKeyMaterialType() {
        return zzegd.zza.SYMMETRIC;
    }

    @Override
    public final ProtoMessage parseKey(zzejr byteString) throws zzelo {
        return AesGcmKeyProto.parseFrom(byteString, ExtensionRegistry.getEmpty());
    }

    @Override
    public final void validateKey(ProtoMessage key) throws GeneralSecurityException {
        AesGcmKeyProto keyProto = (AesGcmKeyProto) key;
        // A parsed key has its version checked against 0 and its byte length checked by
        // Validators, and either check may throw GeneralSecurityException.
        Validators.validateVersion(keyProto.getVersion(), 0);
        Validators.validateAesKeySize(keyProto.getKeyValue().size());
    }

    @Override
    public final KeyFactoryBase<AesGcmKeyFormatProto, AesGcmKeyProto> keyFactory() {
        return new AesGcmKeyFactory(this, AesGcmKeyFormatProto.class);
    }
}
