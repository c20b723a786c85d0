package app.ads.render;

/** A Provider as the DI files of the other dialect name it. */
public interface Provider2<T> extends Provider<T> {
}
