package app.ads.render;

/** Supplies an instance of T on each get(). */
public interface Provider<T> {
    T get();
}
