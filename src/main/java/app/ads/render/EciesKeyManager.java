/*
 * Key factory that validates a key format's size and creates a key whose value is that many random
 * bytes, at version 0. parseKey reads a serialized KeyFormatProto using an empty extension
 * registry.
 */
package app.ads.render;

import com.google.android.gms.internal.ads.zzejr;
import com.google.android.gms.internal.ads.zzelo;

import java.security.GeneralSecurityException;

public final class EciesKeyManager extends KeyFactoryBase {
  public EciesKeyManager(AeadKeyType baseKeyManager, Class publicKeyClass) {
    super(publicKeyClass);
  }

  @Override
  public final void validateKey(ProtoMessage keyFormat) throws GeneralSecurityException {
    // The size check runs through Validators and throws GeneralSecurityException for a size it
    // rejects.
    Validators.validateKeySize(((KeyFormatProto) keyFormat).getKeySize());
  }

  @Override
  public final Object createKey(ProtoMessage keyFormat) throws GeneralSecurityException {
    KeyFormatProto ecdhKeyFormat = (KeyFormatProto) keyFormat;
    KeyProtoMessage.Builder ecdsaKeyBuilder = KeyProtoMessage.newBuilder();
    // The key value is random bytes of the requested size.
    ecdsaKeyBuilder.setKeyValue(zzejr.zzt(RandomBytes.randomBytes(ecdhKeyFormat.getKeySize())));
    ecdsaKeyBuilder.setVersion(0);
    return (KeyProtoMessage) (ProtoMessage) ecdsaKeyBuilder.build();
  }

  @Override
  public final ProtoMessage parseKey(zzejr serializedKeyFormat) throws zzelo {
    return KeyFormatProto.parseFrom(serializedKeyFormat, ExtensionRegistry.getEmpty());
  }
}
