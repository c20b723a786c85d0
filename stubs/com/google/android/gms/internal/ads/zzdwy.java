// Stand-in for the ads SDK's internal zzdwy: an immutable list (of input futures for render's InputFutureCombiner).
package com.google.android.gms.internal.ads;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.List;

public class zzdwy<E> extends AbstractList<E> {
    private final List<E> elements;

    @SafeVarargs
    public zzdwy(E... elements) {
        this.elements = Arrays.asList(elements.clone());
    }

    @Override
    public E get(int index) {
        return elements.get(index);
    }

    @Override
    public int size() {
        return elements.size();
    }
}
