package app.ads.render;

/** A provider that builds its value from other providers. */
public interface Factory<T> extends Provider<T> {
}
