package app.ads.render;

/**
 * A marker type with no members.
 */
public interface Marker {
}
