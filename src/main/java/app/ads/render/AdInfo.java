package app.ads.render;

/** What is known of a parsed ad besides its payload. */
public class AdInfo {
}
