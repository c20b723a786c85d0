/*
 * Generates elliptic-curve private keys from an EcKeyFormatProto. The format is parsed and its
 * params validated, then createKey makes a key pair on the named curve and packs it into an
 * EcPrivateKeyProto that embeds the matching EcPublicKeyProto. Both protos carry version 0 and the
 * params of the format.
 */
package app.ads.render;

import com.google.android.gms.internal.ads.zzejr;
import com.google.android.gms.internal.ads.zzelo;

import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECPoint;

public final class EcKeyManager extends KeyFactoryBase {
    public EcKeyManager(EcPrivateKeyManager fixedSizeNonceAeadPrimitiveFactory, Class cls) {
        super(cls);
    }

    @Override
    public final ProtoMessage parseKey(zzejr byteString) throws zzelo {
        return EcKeyFormatProto.parseFrom(byteString, ExtensionRegistry.getEmpty());
    }

    @Override
    public final void validateKey(ProtoMessage key) throws GeneralSecurityException {
        EcKeyFormatProto keyFormat = (EcKeyFormatProto) key;
        EcParams.validate(keyFormat.getParams());
    }

    @Override
    public final Object createKey(ProtoMessage format) throws GeneralSecurityException {
        EcKeyFormatProto keyFormat = (EcKeyFormatProto) format;
        KeyPair keyPair = EcKeys.generateKeyPair(EcKeys.createKeyPairGenerator(EcParams.toCurveSpec(keyFormat.getParams().getKeyParams().getCurve())));
        ECPublicKey publicKey = (ECPublicKey) keyPair.getPublic();
        ECPrivateKey privateKey = (ECPrivateKey) keyPair.getPrivate();
        ECPoint point = publicKey.getW();

        EcPublicKeyProto.Builder pBuilder = EcPublicKeyProto.newBuilder();
        pBuilder.setVersion(0);
        pBuilder.setParams(keyFormat.getParams());
        // BigInteger.toByteArray gives two's-complement bytes, so a coordinate whose top bit is
        // set gains a leading zero byte; for example, 0xFF becomes 00 FF.
        pBuilder.setX(zzejr.zzt(point.getAffineX().toByteArray()));
        pBuilder.setY(zzejr.zzt(point.getAffineY().toByteArray()));

        EcPrivateKeyProto.Builder pvBuilder = EcPrivateKeyProto.newBuilder();
        pvBuilder.setVersion(0);
        pvBuilder.setPublicKey((EcPublicKeyProto)((ProtoMessage) pBuilder.build()));
        // The private scalar S is stored with the same two's-complement encoding as the public
        // coordinates.
        pvBuilder.setKeyValue(zzejr.zzt(privateKey.getS().toByteArray()));
        return (EcPrivateKeyProto)((ProtoMessage) pvBuilder.build());
    }
}
