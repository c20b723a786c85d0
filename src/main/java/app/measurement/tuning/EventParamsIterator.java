/*
 * Iterates the String keys of the map that zzaq.OooOO0o returns for the given zzaq, delegating
 * hasNext and next to that key set's iterator.
 */
package app.measurement.tuning;

import com.google.android.gms.measurement.internal.standin.zzaq;

import java.util.Iterator;

public final class EventParamsIterator implements Iterator<String> {

    public final Iterator<String> keys;

    public final zzaq properties;

    public EventParamsIterator(zzaq eventParams) {
        this.properties = eventParams;
        this.keys = zzaq.OooOO0o(eventParams).keySet().iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.keys.hasNext();
    }

    @Override
    public final String next() {
        return this.keys.next();
    }

    @Override
    public final void remove() {
        // Removal is refused, so iterating cannot change the underlying map.
        throw new UnsupportedOperationException("Remove not supported");
    }
}
