/*
 * Base for key managers that pair a key message type with a public key type, handing the key class
 * and factories to KeyTypeManager.
 */
package app.ads.render;

public abstract class AbstractKeyTypeManager<KeyProtoT extends ProtoMessage, PublicKeyProtoT extends ProtoMessage> extends KeyTypeManager<KeyProtoT> {
    @SafeVarargs
    public AbstractKeyTypeManager(Class<KeyProtoT> keyClass, Class<PublicKeyProtoT> publicKeyClass, PrimitiveFactory<?, KeyProtoT>... factories) {
        super(keyClass, factories);
    }
}
