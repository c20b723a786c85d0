/*
 * Builder for ByteBlob. It starts from the default instance, ignores its marker, and forwards each
 * call to ByteBlob's static setters on its working instance. Each setter first checks isBuilt: if
 * it is set, copyOnWrite runs and the flag is cleared, so later edits skip the step. The value and
 * presence bits are replaced, while the timestamp lists are appended to.
 */
package analytics.events.internal;

import java.util.List;

public final class ByteBlobBuilder extends GeneratedBuilder<ByteBlob, ByteBlobBuilder> implements MessageOrBuilder {

    public ByteBlobBuilder(BuilderMarker marker) {
        super(ByteBlob.getDefaultInstance());
    }

    public final ByteBlobBuilder setValueBits(List<Long> values) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ByteBlob.setValueBits(instance, values);
        return this;
    }

    public final ByteBlobBuilder setPresenceBits(List<Long> values) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ByteBlob.setPresenceBits(instance, values);
        return this;
    }

    public final ByteBlobBuilder addAllTimestamps(List<IntLongValue> values) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ByteBlob.addAllTimestamps(instance, values);
        return this;
    }

    public final ByteBlobBuilder addAllTimestampLists(List<IntLongList> values) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ByteBlob.addAllTimestampLists(instance, values);
        return this;
    }
}
