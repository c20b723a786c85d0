package app.ads.render;

/**
 * Has no fields or methods, so it is usable only as a type.
 */
public final class EmptyHolder {
}
