package analytics.events.internal;

import java.util.List;

/** A message's repeated field: writable only while {@link #isModifiable()}. */
public interface ProtoList<E> extends List<E> {
    boolean isModifiable();
}
