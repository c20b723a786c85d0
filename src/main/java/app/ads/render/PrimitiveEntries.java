package app.ads.render;

/** The primitives of a keyset; the primary one encrypts. */
public class PrimitiveEntries<P> {
    public final Entry<P> primary;

    public PrimitiveEntries(Entry<P> primary) {
        this.primary = primary;
    }

    public Entry<P> getPrimary() {
        return primary;
    }

    /** One primitive with the identifier its outputs are prefixed with. */
    public static class Entry<P> {
        public final P primitive;
        public final byte[] identifier;

        public Entry(P primitive, byte[] identifier) {
            this.primitive = primitive;
            this.identifier = identifier;
        }

        public P getPrimitive() {
            return primitive;
        }

        public byte[] getIdentifier() {
            return identifier;
        }
    }
}
