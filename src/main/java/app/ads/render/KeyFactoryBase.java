/*
 * Base of the key factories for one format type. formatClass records that type, parseKey reads a
 * serialized format, validateKey checks it, and createKey makes a key from it. Each step signals
 * failure by throwing.
 */
package app.ads.render;

import com.google.android.gms.internal.ads.zzejr;
import com.google.android.gms.internal.ads.zzelo;
import java.security.GeneralSecurityException;

/** Makes new keys of a key type from a key format. */
public abstract class KeyFactoryBase<KeyFormatProtoT extends ProtoMessage, KeyT> {
    public final Class<KeyFormatProtoT> formatClass;

    public KeyFactoryBase(Class<KeyFormatProtoT> formatClass) {
        this.formatClass = formatClass;
    }

    public abstract void validateKey(KeyFormatProtoT format) throws GeneralSecurityException;

    public abstract KeyT createKey(KeyFormatProtoT format) throws GeneralSecurityException;

    public abstract KeyFormatProtoT parseKey(zzejr serializedFormat) throws zzelo;
}
