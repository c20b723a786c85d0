package app.ads.render;

import com.google.android.gms.internal.ads.zzegd;
import com.google.android.gms.internal.ads.zzejr;
import com.google.android.gms.internal.ads.zzelo;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;

/** Handles one key type: its URL, parsing and validating its keys, and the factory of new keys. */
public abstract class KeyTypeManager<KeyProtoT extends ProtoMessage> {
    public final Class<KeyProtoT> keyClass;
    public final List<PrimitiveFactory<?, KeyProtoT>> factories;

    @SafeVarargs
    public KeyTypeManager(Class<KeyProtoT> keyClass, PrimitiveFactory<?, KeyProtoT>... factories) {
        this.keyClass = keyClass;
        this.factories = Arrays.asList(factories);
    }

    public abstract String getKeyType();

    public abstract zzegd.zza getKeyMaterialType();

    public abstract KeyProtoT parseKey(zzejr serializedKey) throws zzelo;

    public abstract void validateKey(KeyProtoT key) throws GeneralSecurityException;

    /** The factory of new keys; a key type that makes none throws. */
    public KeyFactoryBase<?, KeyProtoT> keyFactory() {
        throw new UnsupportedOperationException("Creating keys is not supported.");
    }
}
