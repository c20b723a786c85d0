/*
 * Builder for IntLongList; the marker argument is ignored. Each setter called after build() first
 * copies the built message and clears isBuilt, so the message already returned by build() stays
 * unchanged.
 */
package analytics.events.internal;

import java.util.List;

public final class IntLongListBuilder extends GeneratedBuilder<IntLongList, IntLongListBuilder> implements MessageOrBuilder {

    public IntLongListBuilder(BuilderMarker marker) {
        super(IntLongList.getDefaultInstance());
    }

    public final IntLongListBuilder setIndex(int value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        IntLongList.setIndex(instance, value);
        return this;
    }

    public final IntLongListBuilder addAllValues(List<Long> values) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        IntLongList.addAllValues(instance, values);
        return this;
    }
}
