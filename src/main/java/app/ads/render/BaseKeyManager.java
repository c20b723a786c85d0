package app.ads.render;

/** A key manager of primitives of class P over a key type manager. */
public class BaseKeyManager<P, KeyProtoT extends ProtoMessage> {
    public final KeyTypeManager<KeyProtoT> keyManager;
    public final Class<P> primitiveClass;

    public BaseKeyManager(KeyTypeManager<KeyProtoT> keyManager, Class<P> primitiveClass) {
        this.keyManager = keyManager;
        this.primitiveClass = primitiveClass;
    }
}
