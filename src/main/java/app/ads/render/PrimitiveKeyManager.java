/*
 * Key manager generic over primitive, private key proto and public key proto types; the
 * constructor forwards only the key factory and primitive class to BaseKeyManager.
 */
package app.ads.render;

public final class PrimitiveKeyManager<
        PrimitiveT,
        KeyProtoT extends ProtoMessage,
        PublicKeyProtoT extends ProtoMessage>
    extends BaseKeyManager<PrimitiveT, KeyProtoT> implements PrivateKeyHandler<PrimitiveT> {

  public PrimitiveKeyManager(
      AbstractKeyTypeManager<KeyProtoT, PublicKeyProtoT> keyFactory,
      KeyTypeManager<PublicKeyProtoT> publicKeyFactory,
      Class<PrimitiveT> primitiveClass) {
    super(keyFactory, primitiveClass);
  }

}
