package app.ads.render;

/** Makes primitives of class P from keys of type K. */
public abstract class PrimitiveFactory<P, K> {
    public final Class<P> primitiveClass;

    public PrimitiveFactory(Class<P> primitiveClass) {
        this.primitiveClass = primitiveClass;
    }
}
