package app.ads.render;

/**
 * Declares no members and cannot be subclassed.
 */
public final class EmptyHolder {}
