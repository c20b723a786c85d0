package app.ads.render;

/** Makes AEAD primitives from AES-GCM keys. */
public class AeadFactory extends PrimitiveFactory<AeadPrimitive, AesGcmKeyProto> {
    public AeadFactory(Class<AeadPrimitive> primitiveClass) {
        super(primitiveClass);
    }
}
