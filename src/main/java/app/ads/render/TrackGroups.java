package app.ads.render;

/** The track groups of one renderer. */
public class TrackGroups {
}
