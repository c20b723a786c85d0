package app.ads.render;

/** Makes AEAD primitives from ChaCha20-Poly1305 keys. */
public class ChaChaAeadFactory extends PrimitiveFactory<AeadPrimitive, ChaChaKey> {
    public ChaChaAeadFactory(Class<AeadPrimitive> primitiveClass) {
        super(primitiveClass);
    }
}
