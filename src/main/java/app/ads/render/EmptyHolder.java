package app.ads.render;

/**
 * Declares no members and cannot be subclassed.
 * Has no fields or methods, so it is usable only as a type.
 */
public final class EmptyHolder {}
