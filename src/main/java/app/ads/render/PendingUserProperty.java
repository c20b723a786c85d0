package app.ads.render;

/** A template ad or image entry of a native ad. */
public class PendingUserProperty {
}
