package app.ads.render;

import java.util.ArrayList;

/** A list of longs in a message; one that is not modifiable is copied before a change. */
public class MutableLongList extends ArrayList<Long> {
    private final boolean modifiable;

    public MutableLongList(int capacity, boolean modifiable) {
        super(capacity);
        this.modifiable = modifiable;
    }

    public boolean isModifiable() {
        return modifiable;
    }

    public MutableLongList mutableCopyWithCapacity(int capacity) {
        MutableLongList copy = new MutableLongList(Math.max(capacity, size()), true);
        copy.addAll(this);
        return copy;
    }

    @Override
    public boolean add(Long value) {
        if (!modifiable) {
            throw new UnsupportedOperationException();
        }
        return super.add(value);
    }
}
